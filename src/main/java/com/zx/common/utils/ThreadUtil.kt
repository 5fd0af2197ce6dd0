/*
 * Provides shared coroutine contexts and helpers that start work on, or switch work between, the
 * IO pool and Android's main thread. Each context is built lazily on first access and includes one
 * shared LoggingHandler, so a failure that nothing else catches in a coroutine started on these
 * contexts is logged. The async and launch helpers run their block on the IO or main context in a
 * given scope, which defaults to a background scope built on GlobalScope. The suspend helpers
 * check the current thread and switch dispatcher only when the caller is not already on the wanted
 * side.
 */
@file:JvmName("ThreadUtil")

package com.zx.common.utils

import android.os.Looper
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * One instance is shared by every default context below.
 */
val LoggingExceptionHandler: LoggingHandler by lazy { LoggingHandler() }

/**
 * Coroutines started here have no parent, so nothing cancels them with a screen or component; a
 * failure in an async block is kept in its Deferred and rethrown by await rather than logged.
 */
val DEFAULT_COROUTINE_SCOPE: CoroutineScope by lazy {
    GlobalScope + CoroutineName("background") + LoggingExceptionHandler
}

val DEFAULT_IO_DISPATCHER: CoroutineContext by lazy {
    Dispatchers.IO + LoggingExceptionHandler
}

val DEFAULT_MAIN_DISPATCHER: CoroutineContext by lazy {
    Dispatchers.Main + LoggingExceptionHandler
}

val DEFAULT_MAIN_IMMEDIATE_DISPATCHER: CoroutineContext by lazy {
    // When the caller is already on the main thread, the block runs at once instead of being
    // posted for later.
    Dispatchers.Main.immediate + LoggingExceptionHandler
}

/**
 * Every coroutine on this context shares one thread, so their blocks never run in parallel with
 * each other.
 */
val DEFAULT_SINGLE_THREAD_DISPATCHER: CoroutineContext by lazy {
    Executors.newSingleThreadExecutor().asCoroutineDispatcher() + LoggingExceptionHandler
}

/** True when the calling thread is not the Android main thread. */
fun isBackgroundThread(): Boolean = Looper.myLooper() != Looper.getMainLooper()

fun <T> asyncIo(scope: CoroutineScope = DEFAULT_COROUTINE_SCOPE, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(DEFAULT_IO_DISPATCHER, block = block)

fun <T> asyncMain(scope: CoroutineScope = DEFAULT_COROUTINE_SCOPE, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(DEFAULT_MAIN_DISPATCHER, block = block)

/**
 * The extension forms use the receiver scope, so the new coroutine is its child and is cancelled
 * with it.
 */
fun <T> CoroutineScope.asyncIoExt(block: suspend CoroutineScope.() -> T): Deferred<T> =
    async(DEFAULT_IO_DISPATCHER, block = block)

fun launchIo(
    scope: CoroutineScope = DEFAULT_COROUTINE_SCOPE,
    block: suspend CoroutineScope.() -> Unit
): Job =
    scope.launch(DEFAULT_IO_DISPATCHER, block = block)

fun launchMain(
    scope: CoroutineScope = DEFAULT_COROUTINE_SCOPE,
    block: suspend CoroutineScope.() -> Unit
): Job =
    scope.launch(DEFAULT_MAIN_DISPATCHER, block = block)

fun CoroutineScope.launchIoExt(block: suspend CoroutineScope.() -> Unit): Job =
    launch(DEFAULT_IO_DISPATCHER, block = block)

fun CoroutineScope.launchMainExt(block: suspend CoroutineScope.() -> Unit): Job =
    launch(DEFAULT_MAIN_DISPATCHER, block = block)

/**
 * Off the main thread the block runs in a child scope on the current thread's dispatcher; on the
 * main thread it moves to IO, and either way the call waits for the block and its children.
 */
suspend fun <T> suspendOnBackground(block: suspend CoroutineScope.() -> T) =
    if (isBackgroundThread()) {
        coroutineScope(block)
    } else {
        withContext(DEFAULT_IO_DISPATCHER, block)
    }

/**
 * Mirrors suspendOnBackground: from a background thread it moves to the main context, and on the
 * main thread it runs in place.
 */
suspend fun <T> suspendOnMain(block: suspend CoroutineScope.() -> T) =
    if (isBackgroundThread()) {
        withContext(DEFAULT_MAIN_DISPATCHER, block)
    } else {
        coroutineScope(block)
    }

/**
 * Logs a failure that reached no other handler of a coroutine started on these contexts.
 */
class LoggingHandler : kotlin.coroutines.AbstractCoroutineContextElement(kotlinx.coroutines.CoroutineExceptionHandler),
    kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * Only logs the failure and does not rethrow it; the context text includes the CoroutineName,
     * such as "background".
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        android.util.Log.e("LoggingHandler", "uncaught in $context", exception)
    }
}
