/*
 * Exposes one shared ad manager whose SDK initialization runs on the first read of adManager. It
 * uses the application context plus an app name and id from string resources. Later reads return
 * that same instance.
 */
package com.fenvevan.yangpijuan.android.ad

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenvevan.yangpijuan.android.R
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString

val adManager: TTAdManager by lazy {
    // 穿山甲广告SDK初始化
    TTAdSdk.init(
        ActivityStackManager.getApplicationContext(), TTAdConfig.Builder()
            .appName(getString(R.string.csj_ad_name))
            .appId(getString(R.string.csj_ad_id))
            .titleBarTheme(0)
            .directDownloadNetworkType(4, 5, 3)
            .build()
    )
}
