/*
 * Holds module-level state for the xwz game and one observer on the "activity_resume_default"
 * LiveEventBus channel. openXwzGame swaps in a fresh observer, sets active when user info has
 * xwzInfo, and zeroes the counters. reset zeroes them too and drops the observer, but leaves
 * active as it is.
 */
package com.fenvevan.yangpijuan.android.ad.xwz

import android.app.Activity
import android.webkit.WebView

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.ApiInterface
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.finder.ViewFinder

private var active = false

private var startTime = 0L

private var lastTime = 0L

private var count = 0

private var loaded = false

private var resumeObserver: Observer<Activity>? = null

/**
 * 重置
 */
fun reset() {
    startTime = 0L
    lastTime = 0L
    count = 0
    loaded = false
    resumeObserver?.let {
        ExtensionsUtils.unregisterReceiver("activity_resume_default", it)
    }
    resumeObserver = null
}

/**
 * 注册小玩子页面恢复时的观察者，并重置计数
 */
fun openXwzGame(type: String, scene: String?) {
    // 先移除之前的观察者
    resumeObserver?.let { ExtensionsUtils.unregisterReceiver("activity_resume_default", it) }
    // 再进行赋值操作
    val value = Observer<Activity> { t ->
        // 小玩子页面恢复时，让其中的WebView重新运行
        if (t?.javaClass?.toString()?.contains("xiaowanzi") == true) {
            // The predicate accepts any WebView, so whichever one the finder returns gets resumed
            // with its timers.
            val webview = ViewFinder.findViewInActivity(t, WebView::class.java) { true }
            webview?.onResume()
            webview?.resumeTimers()
        }
    }
    // observeForever has no lifecycle owner, so this observer stays registered until reset or the
    // next openXwzGame removes it.
    LiveEventBus.get("activity_resume_default", Activity::class.java).observeForever(value)
    resumeObserver = value
    // 标记为已激活
    val userInfo = ApiInterface.userDetailInfo
    if (userInfo?.xwzInfo != null) {
        if (!active) {
            active = true
        }
    }
    startTime = 0L
    lastTime = 0L
    count = 0
    loaded = false
}
