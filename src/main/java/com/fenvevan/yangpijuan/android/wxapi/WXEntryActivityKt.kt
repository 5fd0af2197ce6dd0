/*
 * Stores one-shot callbacks keyed by transaction string: putCallback adds one, and invokeCallback
 * runs it once and removes it.
 */
@file:JvmName("WXEntryActivityKt")

package com.fenvevan.yangpijuan.android.wxapi

import android.util.LruCache

private val callbacks = object : LruCache<String, () -> Unit>(15) {
    // Each entry counts as 1, so the limit of 15 is a count of callbacks.
    override fun sizeOf(key: String, value: () -> Unit): Int {
        return 1
    }

    override fun create(key: String): (() -> Unit)? {
        // 不自动生成数据
        return null
    }

    override fun entryRemoved(evicted: Boolean, key: String, oldValue: () -> Unit, newValue: (() -> Unit)?) {
        // 移除数据时候回调
    }
}

fun invokeCallback(transaction: String?) {
    runAndRemoveCallback(transaction)
}

private fun runAndRemoveCallback(transaction: String?) {
    callbacks.get(transaction)?.invoke()
    // Removing after the run means each stored callback runs at most once.
    callbacks.remove(transaction)
}

fun putCallback(transaction: String, action: () -> Unit) {
    callbacks.put(transaction, action)
}
