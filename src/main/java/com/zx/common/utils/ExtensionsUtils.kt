package com.zx.common.utils

import androidx.collection.ArrayMap
import kotlinx.coroutines.delay

suspend fun getClipBoard(): String? {
    val data = ClipDataManager.await() ?: return null
    logd("description=${data.description}")
    val itemCount = data.itemCount
    repeat(itemCount) { index ->
        val text = data.getItemAt(index)?.text?.toString()
        // 返回第一条文本，到最后一条仍没有文本时返回null
        if (text != null || index + 1 >= itemCount) return text
    }
    // Reached only when the clip has zero items.
    return ""
}

/**
 * Suspends rather than blocks. If the coroutine is cancelled during the delay, action never runs.
 */
suspend fun postDelayed(delayMillis: Long, action: () -> Unit) {
    delay(delayMillis)
    action()
}

fun <K, V> newArrayMap(): ArrayMap<K, V> = ArrayMap()
