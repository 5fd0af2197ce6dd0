/*
 * Builds one message per call and gives it to each adapter that accepts its priority. The adapter
 * list is guarded by a lock for adding, clearing and copying.
 */
package com.zx.common.logger

import android.util.Log

/**
 * Hands each message to every added adapter; with none added nothing is written.
 */
object Logger {
    private val adapters = mutableListOf<LogAdapter>()

    @JvmStatic
    fun addLogAdapter(adapter: LogAdapter) {
        synchronized(adapters) { adapters.add(adapter) }
    }

    @JvmStatic
    fun clearLogAdapters() {
        synchronized(adapters) { adapters.clear() }
    }

    @JvmStatic
    fun d(message: String) = log(Log.DEBUG, message)

    @JvmStatic
    fun e(throwable: Throwable?, message: String) =
        log(Log.ERROR, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))

    @JvmStatic
    fun v(message: String) = log(Log.VERBOSE, message)

    @JvmStatic
    fun w(message: String) = log(Log.WARN, message)

    @JvmStatic
    fun wtf(message: String) = log(Log.ASSERT, message)

    /**
     * Logged as a plain debug message, with no formatting.
     */
    @JvmStatic
    fun json(json: String) = d(json)

    /**
     * Logged as a plain debug message, with no formatting.
     */
    @JvmStatic
    fun xml(xml: String) = d(xml)

    private fun log(priority: Int, message: String) {
        // Copies the list under the lock and logs outside it, so adapters run without holding the
        // lock and may add or clear adapters safely.
        val list = synchronized(adapters) { adapters.toList() }
        // The tag passed here is null in every call, so AndroidLogAdapter falls back to its
        // default tag.
        list.filter { it.isLoggable(priority, null) }.forEach { it.log(priority, null, message) }
    }
}
