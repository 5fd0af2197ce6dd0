package com.valvozo.common.observable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A request that runs when executed and reports its outcome to the given callbacks; returns the
 * result, or null when there is none or it failed.
 */
interface Executable<T> {
    suspend fun execute(
        context: CoroutineContext = EmptyCoroutineContext,
        onSuccess: suspend (T, CoroutineScope) -> Unit = { _, _ -> },
        onError: suspend (Throwable, CoroutineScope) -> Unit = { _, _ -> },
        onSubscribe: suspend CoroutineScope.() -> Unit = {},
        onTerminate: suspend CoroutineScope.() -> Unit = {}
    ): T?
}
