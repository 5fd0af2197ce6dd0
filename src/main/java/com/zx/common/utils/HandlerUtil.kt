/*
 * Runs work on the main thread, inline when the caller is already there, otherwise posted to a
 * Handler on the main looper that is created on first use; the Runnable is returned.
 */
@file:JvmName("HandlerUtil")

package com.zx.common.utils

import android.os.Handler
import android.os.Looper

val mainHandler:Handler by lazy { Handler(Looper.getMainLooper()) }

val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

fun postOrRun(runnable: Runnable): Runnable {
    return if (isMainThread) {
       runnable.run()
        runnable
    } else {
        mainHandler.post(runnable)
        runnable
    }
}
fun postOrRun(runnable: ()->Unit): Runnable {
    return if (isMainThread) {
        Runnable{
            runnable()
        }.apply {
            run()
        }
    } else {
        // Wraps the lambda once, so the returned Runnable is the one that was posted.
        postOrRun(Runnable{runnable()})
    }
}
