package com.zx.common.utils

import android.view.View

/**
 * Runs [action] when the view is tapped [times] times in a row, each tap within [intervalMs] of the
 * one before; a slower tap starts the count again, and the count restarts after the action runs.
 */
fun View.countClick(times: Int, intervalMs: Long = 1000L, action: View.() -> Unit) {
    var count = 0
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        count = if (now - last <= intervalMs) count + 1 else 1
        last = now
        if (count >= times) {
            count = 0
            action()
        }
    }
}
