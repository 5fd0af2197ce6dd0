/*
 * Android helpers that use the application context from ActivityStackManager: they install an APK
 * file, check whether a package is installed, and open an app-store details page. They add
 * FLAG_ACTIVITY_NEW_TASK because they start activities from a non-activity context.
 */
@file:JvmName("AppUtils")

package com.zx.common.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

val PINDUODUO_PACKAGE = "com.xunmeng.pinduoduo"
val WECHAT_PACKAGE = "com.tencent.mm"
/**
 * 安装包
 */
fun installApk(file: File) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From API 24 on, file URIs cannot be shared with other apps, so a FileProvider content
        // URI with read permission is used. Its authority is the package name plus
        // ".fileProvider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val authority = ActivityStackManager.getApplicationContext().packageName + ".fileProvider"
            val uri = FileProvider.getUriForFile(ActivityStackManager.getApplicationContext(), authority, file)
            setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
    }
    ActivityStackManager.getApplicationContext().startActivity(intent)
}

/**
 * 包是否已安装
 *
 * @param packageName 包名
 * @return `true`: 是<br></br>`false`: 否
 */
fun isAppInstalled(packageName: String): Boolean {
    return try {
        // Any exception, such as the one thrown for a missing package, gives false. Flags 0 ask
        // for no extra info.
        ActivityStackManager.getApplicationContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 跳市场
 * @param appId String?
 * @param packageName String?
 */
fun openMarket(appId: String?, packageName: String? = null) {
    if (appId.isNullOrEmpty()) return
    // With no packageName, any store handler may open the page. With one, the page opens only if
    // that package is installed, and the intent is pinned to it.
    if (packageName.isNullOrEmpty() || isAppInstalled(packageName)) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("market://details?id=$appId")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (packageName.isNullOrEmpty().not()) {
                    setPackage(packageName)
                }
            }
            ActivityStackManager.getApplicationContext().startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
