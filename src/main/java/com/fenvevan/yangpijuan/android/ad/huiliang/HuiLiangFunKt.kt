/*
 * Clears shared ad state from the csj package by setting showPending false and toastEnabled true
 * in releaseHuiLiangAd; both destroy functions route to it, the async one through asyncIo.
 */
package com.fenvevan.yangpijuan.android.ad.huiliang

import com.fenvevan.yangpijuan.android.ad.csj.showPending
import com.fenvevan.yangpijuan.android.ad.csj.toastEnabled
import com.zx.common.utils.asyncIo

fun destroyHuiLiangAd() {
    releaseHuiLiangAd()
}

fun destroyHuiLiangAdAsync() {
    asyncIo { destroyHuiLiangAd() }
}

fun releaseHuiLiangAd() {
    showPending = false
    toastEnabled = true
}
