package com.valvozo.common

import com.valvozo.util.retryOnFailure

/**
 * Created once, on first use.
 */
val api by lazy { ApiInterface.create() }

suspend fun <T> apiRetry(
    times: Int = 3,
    delay: Long = 1000,
    block: suspend ApiInterface.() -> T
): T {
    // Every attempt reuses the shared api instance.
    return retryOnFailure(times, delay) { getApiInstance().block() }
}

internal fun getApiInstance() = api
