/*
 * Runs a two-step suspend computation: an initializer produces a state in the background, then
 * call turns that state into a result. Callbacks and DelegateObserver notifications are reported
 * from the main context. execute stores the initializer's value in state and passes it to
 * callInternal, which fires the subscribe, success or error, and terminate hooks in that order.
 */
package com.valvozo.common.observable

import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TypeSuspendObservable<TYPE, T>(
    val initializer: suspend () -> TYPE?,
    call: suspend (TYPE) -> T?
) : DelegateObserver<T, TypeSuspendObservable<TYPE, T>>(), Executable<T> {

    /**
     * Other code can read call but only this class can replace it; callInternal reads it afresh on
     * every run.
     */
    var call: suspend (TYPE) -> T? = call
        private set

    /**
     * Every execute overwrites this with the initializer's value, including null.
     */
    private var state: TYPE? = null

    override suspend fun execute(
        context: CoroutineContext,
        onSuccess: suspend (T, CoroutineScope) -> Unit,
        onError: suspend (Throwable, CoroutineScope) -> Unit,
        onSubscribe: suspend CoroutineScope.() -> Unit,
        onTerminate: suspend CoroutineScope.() -> Unit
    ): T? = suspendOnMain {
        val initial = suspendOnBackground {
            val value = initializer()
            state = value
            value
        }
        callInternal(initial, onSuccess, onError, onSubscribe, onTerminate)
    }

    /**
     * Runs [call] in the background with [value] and reports the outcome to the callbacks and observers.
     */
    @Suppress("NAME_SHADOWING")
    private suspend fun callInternal(
        value: TYPE?,
        onSuccess: suspend (T, CoroutineScope) -> Unit,
        onError: suspend (Throwable, CoroutineScope) -> Unit,
        onSubscribe: suspend CoroutineScope.() -> Unit,
        onTerminate: suspend CoroutineScope.() -> Unit
    ): T? = suspendOnMain {
        onSubscribe()
        // Passed to notifyTerminate; it is true only after a non-null response is delivered.
        var has = false
        var result: T? = null
        notifySubscribe(this)
        try {
            // A null value returns null without running call; terminate still runs and reports false.
            val value = value ?: return@suspendOnMain null
            val response = suspendOnBackground {
                call(value)
            }
            // A null response is neither a success nor an error, so terminate reports false.
            if (response != null) {
                has = true
                onSuccess(response, this)
                notifySuccess(this, response)
            }
            result = response
        } catch (throwable: Throwable) {
            // Reset because onSuccess or notifySuccess may throw after has became true, and that
            // throw is then reported through onError.
            has = false
            onError(throwable, this)
            notifyError(this, throwable)
        } finally {
            // Runs on every path, including the early null return and the error path.
            onTerminate()
            notifyTerminate(this, has)
        }
        result
    }
}
