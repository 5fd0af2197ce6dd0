package com.valvozo.util

import kotlinx.coroutines.delay

/**
 * 重试任务
 */
suspend fun <T> retryOnFailure(
    times: Int = 3,
    delayMillis: Long = 0,
    block: suspend () -> T
): T {
    // A null result counts as failure; once every attempt fails, block runs one more time
    // uncaught.
    var result: T? = null
    var cur = 0
    while (result == null && cur < times) {
        if (cur >= 1) {
            delay(delayMillis)
        }
        // Failures are swallowed so the next attempt can run
        runCatching {
            result = block()
        }
        cur++
    }
    return result ?: block()
}
