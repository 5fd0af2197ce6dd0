/*
 * Extension helpers that tie messaging, delayed work and coroutines to a LifecycleOwner. Local
 * broadcasts are LiveEventBus observers bound to the owner. post and postDelayed run work through
 * launchMain in the owner's lifecycleScope, so pending work ends with the owner. Activity
 * lifecycle callbacks registered here are removed when the owner is destroyed.
 */
package com.zx.common.utils

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zx.common.aspect.annotations.PushError
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 本地广播处理
 */
@PushError
@Keep
inline fun <reified T> LifecycleOwner.registerLocalBroadcast(action: String, crossinline callback: (T) -> Unit) {
    // observe(this) binds delivery to this owner's lifecycle, so the callback stops once the owner
    // is destroyed.
    LiveEventBus.get<T>(action, T::class.java).observe(this) {
        callback(it)
    }
}

/**
 * Non-inline variant that takes the payload class explicitly, for callers that cannot use a
 * reified type parameter.
 */
@PushError
@Keep
fun <T> LifecycleOwner.registerLocalBroadcast(
    action: String,
    type: Class<T>,
    callback: (T) -> Unit
) {
    LiveEventBus.get<T>(action, type).observe(this) {
        callback(it)
    }
}

@PushError
@Keep
fun LifecycleOwner.registerLocalBroadcast(action: String, callback: () -> Unit) {
    // The message payload is ignored, so any value posted on this action triggers the callback.
    LiveEventBus.get<Any>(action).observe(this) {
        callback()
    }
}

/**
 * 自定义切面 PushError，捕获异常后交给 Mock 处理
 */
@PushError //捕获异常
@Keep
fun LifecycleOwner.post(runnable: () -> Unit) {
    launchMain {
        runnable.invoke()
    }
}

@PushError //捕获异常
@Keep
fun LifecycleOwner.postDelayed(
    delay: Long,
    runnable: () -> Unit
) {
    // Only swaps the argument order and forwards to the overload below.
    postDelayed(runnable, delay)
}

@PushError //捕获异常
@Keep
fun LifecycleOwner.postDelayed(
    runnable: () -> Unit,
    time: Long
) {
    // delay suspends inside lifecycleScope, so if the owner is destroyed before time elapses the
    // job is cancelled and runnable never runs.
    launchMain {
        delay(time)
        runnable.invoke()
    }
}


/**
 * 注册 Activity 生命周期回调，页面销毁时自动注销
 */
fun LifecycleOwner.registerActivityLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
    postOrRun {
        ActivityStackManager.registerLifecycleCallback(callback)
        // Pairs each registration with exactly one unregister on onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ActivityStackManager.unregisterLifecycleCallback(callback)
            }
        })
    }
}


/**
 * Returns the Job so a caller can cancel the work before the owner is destroyed.
 */
fun LifecycleOwner.launchMain(block: suspend CoroutineScope.() -> Unit) =
    this.lifecycleScope.launch(DEFAULT_MAIN_DISPATCHER) {
        block()
    }

fun LifecycleOwner.launchBackground(block: suspend CoroutineScope.() -> Unit) =
    this.lifecycleScope.launch(DEFAULT_IO_DISPATCHER) {
        block()
    }

/**
 * A caller-supplied context replaces this default entirely, so LoggingExceptionHandler is
 * dropped unless the caller adds it back.
 */
fun LifecycleOwner.launchInScope(
    context: CoroutineContext = EmptyCoroutineContext.plus(LoggingExceptionHandler),
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = this.lifecycleScope.launch(
    context = context,
    start = start,
    block = block
)
