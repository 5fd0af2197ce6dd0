package com.fenvevan.yangpijuan.android

import com.zx.common.utils.NoNullSp

/**
 * Delegated to NoNullSp under the key app_first_time with a default of 0; AdInitTask treats 0 as
 * not yet recorded.
 */
private var firstTime: Long by NoNullSp({ "app_first_time" }, Long::class.javaObjectType, 0L)

private var showPrivacyDialog: Boolean by NoNullSp({ "show_privacy_dialog" }, Boolean::class.javaObjectType, false)

/**
 * Plain in-memory field, so it reads false again in each new process until AdInitTask sets it.
 */
private var adInitDone = false

fun setAdInitDone(done: Boolean) {
    adInitDone = done
}

fun getAdInitDone() = adInitDone

fun setFirstTime2(time: Long) {
    firstTime = time
}

fun getFirstTime2() = firstTime

fun getShowPrivacyDialog2() = showPrivacyDialog
