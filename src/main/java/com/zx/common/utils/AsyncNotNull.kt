package com.zx.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Runs the block on IO; its result is never null. */
fun <T : Any> asyncIoNotNull(block: suspend CoroutineScope.() -> T): Deferred<T> = asyncIo(block = block)

/** Runs the block on the main thread; its result is never null. */
fun <T : Any> asyncMainNotNull(block: suspend CoroutineScope.() -> T): Deferred<T> = asyncMain(block = block)

/** Logs this value (when logging is on) and returns it. */
fun <T> T.toLog(): T {
    logd(this)
    return this
}
