package com.fenvevan.yangpijuan.android.ad.huiliang

import com.fenvevan.yangpijuan.android.ad.csj.setShowPending
import com.fenvevan.yangpijuan.android.ad.csj.setToastEnabled
import com.zx.common.utils.ThreadUtil

fun destroyHuiLiangAd() {
    releaseHuiLiangAd()
}

/**
 * Returns at once; the release runs later on an IO thread.
 */
fun destroyHuiLiangAdAsync() {
    ThreadUtil.asyncIo { destroyHuiLiangAd() }
}

fun releaseHuiLiangAd() {
    setShowPending(false)
    setToastEnabled(true)
}
