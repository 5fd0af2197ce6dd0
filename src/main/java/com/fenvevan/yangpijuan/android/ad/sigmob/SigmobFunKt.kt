package com.fenvevan.yangpijuan.android.ad.sigmob

import com.fenvevan.yangpijuan.android.ad.csj.setShowPending
import com.fenvevan.yangpijuan.android.ad.csj.setToastEnabled
import com.zx.common.utils.ThreadUtil

fun destroySigmobAd() {
    releaseSigmobAd()
}

fun destroySigmobAdAsync() {
    ThreadUtil.asyncIo { destroySigmobAd() }
}

/**
 * Clears the pending-show flag and turns toasts back on.
 */
fun releaseSigmobAd() {
    setShowPending(false)
    setToastEnabled(true)
}
