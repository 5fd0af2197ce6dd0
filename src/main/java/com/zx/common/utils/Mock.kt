/*
 * Holds four replaceable callbacks for events, errors, pause and resume, each defaulting to a
 * lambda that only logs an error. Each entry point gets the application context from
 * ActivityStackManager, forwards to its callback, and catches and prints any failure, so a
 * throwing callback never reaches the caller. Assigning a callback replaces it for every later
 * call.
 */
package com.zx.common.utils

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException

/**
 * Mock 事件回调，未设置时只打印日志
 */
object Mock {

    @JvmStatic
    var eventCallback: (Context, String) -> Unit = { _, _ ->
        Log.e("Mock", "mockEvent 没有实现")
    }

    @JvmStatic
    var throwableCallback: (Context, Throwable) -> Unit = { _, _ ->
        Log.e("Mock", "mockThrowableEvent 没有实现")
    }

    @JvmStatic
    var resumeCallback: (Context) -> Unit = {
        Log.e("Mock", "mokResume 没有实现")
    }

    @JvmStatic
    var pauseCallback: (Context) -> Unit = {
        Log.e("Mock", "mockPause 没有实现")
    }

    @Keep
    @JvmStatic
    fun mock(msg: String) {
        kotlin.runCatching {
            Log.d("mock", "enter event $msg")
            eventCallback(ActivityStackManager.getApplicationContext(), msg)
        }.getOrElse {
            it.printStackTrace()
        }
    }

    @Keep
    @JvmStatic
    fun LifecycleOwner.mockPause() {
        kotlin.runCatching {
            Log.d("Mock", "mockPause  $this")
            pauseCallback(ActivityStackManager.getApplicationContext())
        }.getOrElse {
            it.printStackTrace()
        }
    }

    @Keep
    @JvmStatic
    fun LifecycleOwner.mockResume() {
        kotlin.runCatching {
            Log.d("Mock", "mockResume  $this")
            resumeCallback(ActivityStackManager.getApplicationContext())
        }.getOrElse {
            it.printStackTrace()
        }
    }

    @Keep
    @JvmStatic
    fun mock(error: Throwable) {
        runCatching {
            error.printStackTrace()
            // A cancellation is printed but never reported, so cancelled work does not reach
            // throwableCallback.
            if (error !is CancellationException) {
                throwableCallback(ActivityStackManager.getApplicationContext(), error)
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }
}
