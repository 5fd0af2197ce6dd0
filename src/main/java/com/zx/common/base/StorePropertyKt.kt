/*
 * Suspends a coroutine until a store view model meets a condition, so a listener callback can be
 * used as a suspend call. Each function tests the condition first and returns at once if it holds.
 * Otherwise it registers a listener on the model inside suspendCancellableCoroutine, and that
 * listener resumes the continuation when the condition holds or the coroutine is cancelled, then
 * removes itself.
 */
package com.zx.common.base

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KProperty1

/**
 * 当前model满足了条件conditionBlock，才会恢复协程，往下执行。
 *
 * 注意：当条件已经满足，那么会立即执行协程后面的语句，即使在suspendCancellableCoroutine内部竟然触发了通知
 *
 *
 * suspend  实现和 callback 的等价
 */
suspend fun <T : IStoreViewModel> awaitStorePropertyChangedMatchCondition(
    model: T,
    condition: (T) -> Boolean
) {
    if (condition(model)) {
        return
    }
    // Guards against a second resume, which would throw IllegalStateException, if the listener
    // fires again before it is removed.
    var hasResumed = false

    suspendCancellableCoroutine<Unit> { continuation ->

        // continuation.suspend外部检测到就不会执行这个了
        // 但是中途加入了监听依然可能进入这个监听/通知区
        model.addListener { listenerScope, _ ->
            if (continuation.isCancelled || condition(model)) {
                if (hasResumed == false) {
                    continuation.resume(Unit)
                    hasResumed = true
                }
                // The listener removes itself once the condition holds or the wait is cancelled;
                // other notifications keep it registered.
                listenerScope.remove()
            }
        }

    }
}

/**
 * 当前model满足了
 */
suspend fun <T : IStoreViewModel, V> awaitStorePropertyEquals(
    model: T,
    property: KProperty1<T, V>,
    value: V
) {
    // Uses ==, so passing null waits until the property reads null.
    awaitStorePropertyMatchCondition(model, property) {
        it == value
    }
}

/**
 * 当前model满足了
 */
suspend fun <T : IStoreViewModel, V> awaitStorePropertyMatchCondition(
    model: T,
    property: KProperty1<T, V>,
    conditionBlock: (V) -> Boolean
) {
    if (conditionBlock(property.invoke(model))) {
        return
    }

    var hasResumed = false

    suspendCancellableCoroutine<Unit> { continuation ->
        model.addPropertyListener(false, false, property) { listenerScope, _ ->
            if (continuation.isCancelled || conditionBlock(property.invoke(model))) {
                if (hasResumed == false) {
                    continuation.resume(Unit)
                    hasResumed = true
                }
                listenerScope.remove()
            }
        }
    }
}
