/*
 * Checks and requests runtime permissions for fine location and external storage writing. Each
 * request function passes the current permission host, a display name and a purpose text to
 * showPermissionDialogIfNeed. That function returns an already granted result through launchMain.
 * Otherwise it shows a notice dialog whose button starts the real system request. A denial without
 * a rationale flag opens the app's settings page, and the callback still receives the denied
 * result. The suspend wrapper turns the storage request's callback into a returned value.
 */
package com.valvozo.business.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvozo.business.Business
import com.valvozo.business.R
import com.zx.common.base.IPermission
import com.zx.common.base.PermissionResult
import com.zx.common.base.requestSinglePermission
import com.zx.common.getCurrentIPermission
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.logd
import com.zx.common.utils.launchMain
import com.zx.common.utils.suspendOnMain
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun isLocationPermissionGranted(context: Context) =
    isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

fun isPermissionGranted(context: Context, permission: String): Boolean {
    // Any check result other than PERMISSION_GRANTED, such as a denial, yields false.
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

private fun openAppDetailSettings() {
    // Any failure in building or starting the settings intent is swallowed, so the caller gets no
    // signal.
    runCatching {
        // The "package:" scheme plus this app's package name targets this app's own details page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                "package:" + ActivityStackManager.packageName
            )
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        ActivityStackManager.startIntent(intent)
    }
}

fun requestLocationPermission(callback: (PermissionResult) -> Unit) {
    showPermissionDialogIfNeed(
        getCurrentIPermission(),
        Manifest.permission.ACCESS_FINE_LOCATION,
        "定位",
        "您的定位信息将用于获取周边的特权信息，如优惠门店，加油站等。",
        callback
    )
}

private fun showPermissionDialogIfNeed(
    permissionHost: IPermission,
    permission: String,
    permissionName: String,
    purpose: String,
    callback: (PermissionResult) -> Unit
) {
    // The current state is read first, so the notice dialog appears only when the permission is
    // not yet granted.
    val result = permissionHost.getPermissionResult(permission)
    if (result.granted) {
        logd("enter this line 987")
        // An already granted result is posted through launchMain instead of being delivered
        // inline.
        launchMain { callback(result) }
    } else {
        logd("enter this line 994")
        val host = permissionHost.contextActivity
        val environment = optionalComponentEnvironmentDefaults(EnvironmentProperty.create(host))
            .toEnvironment(host)
        Business.getDialog().showDefaultStyleDialog(
            environment,
            R.layout.layout_dialog_permission_notice
        ) {
            findView<TextView>(R.id.dialog_permission_name)?.text = permissionName
            findView<TextView>(R.id.dialog_permission_purpose)?.text = purpose
            // Outside touches and back presses cannot close the dialog, leaving its action and its
            // button as the ways out.
            setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // In this branch the action hands over the pre-request result, which is not granted.
            setAction {
                callback(result)
            }
            findView<View>(R.id.dialog_permission_btn)?.setOnClickListener {
                // The notice is dismissed before the system permission request begins.
                dismiss()
                // The rationale flag tested on denial comes from the result of this request.
                permissionHost.requestSinglePermission(permission) { requested ->
                    if (requested.granted) {
                        launchMain {
                            callback(requested)
                        }
                    } else {
                        // A denied result whose rationale flag is false counts as a permanent
                        // denial, so only the settings page is left.
                        if (!requested.shouldShowRationale) {
                            // Permission was denied permanently, so send the user to the app settings
                            openAppDetailSettings()
                        }
                        launchMain {
                            callback(requested)
                        }
                    }
                }
            }
        }
    }
}

// Suspends until the storage permission request delivers its result
suspend fun showStoragePermissionDialogIfNeed(): PermissionResult =
    suspendOnMain {
        // The coroutine resumes with whatever result requestStoragePermission passes to its
        // callback, granted or not.
        suspendCancellableCoroutine { continuation ->
            requestStoragePermission { continuation.resume(it) }
        }
    }

fun requestStoragePermission(callback: (PermissionResult) -> Unit) {
    showPermissionDialogIfNeed(
        getCurrentIPermission(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "存储",
        "您授予的存储权限用于保存图片，便于分享",
        callback
    )
}
