/*
 * Resets the shared CSJ flags showPending and toastEnabled, either directly or through launchIo,
 * leaving the loaded ad and reward values untouched.
 */
package com.fenvevan.yangpijuan.android.ad.baidu

import com.fenvevan.yangpijuan.android.ad.csj.showPending
import com.fenvevan.yangpijuan.android.ad.csj.toastEnabled
import com.zx.common.utils.launchIo

fun destroyBaiduAd() { resetCsjFlags() }

fun launchDestroyBaiduAd() { launchIo {destroyBaiduAd()} }

private fun resetCsjFlags() {
    showPending = false
    toastEnabled = true
}
