/*
 * Clears shared ad state from the csj package by setting showPending false and toastEnabled true
 * in releaseSigmobAd; both destroy functions route to it, the async one through asyncIo.
 */
package com.fenvevan.yangpijuan.android.ad.sigmob

import com.fenvevan.yangpijuan.android.ad.csj.showPending
import com.fenvevan.yangpijuan.android.ad.csj.toastEnabled
import com.zx.common.utils.asyncIo

fun destroySigmobAd() {
    releaseSigmobAd()
}

fun destroySigmobAdAsync() {
    asyncIo { destroySigmobAd() }
}

fun releaseSigmobAd() {
    showPending = false
    toastEnabled = true
}
