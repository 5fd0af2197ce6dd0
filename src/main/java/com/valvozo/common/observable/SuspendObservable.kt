/*
 * Runs a suspending request on each execute call and reports subscribe, then success or error,
 * then terminate, both to the callbacks passed in and to registered observers.
 */
package com.valvozo.common.observable

import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SuspendObservable<T>(
    private val request: suspend () -> T
) : DelegateObserver<T, SuspendObservable<T>>(), Executable<T> {

    fun <S> next(request: suspend (T) -> S): TypeSuspendObservable<T, S> {
        // The new stage calls execute() as its upstream, so this request runs before the chained
        // one and feeds it its result.
        return TypeSuspendObservable({ execute() }, request)
    }

    override suspend fun execute(
        context: CoroutineContext,
        onSuccess: suspend (T, CoroutineScope) -> Unit,
        onError: suspend (Throwable, CoroutineScope) -> Unit,
        onSubscribe: suspend CoroutineScope.() -> Unit,
        onTerminate: suspend CoroutineScope.() -> Unit
    ): T? = suspendOnMain {
        var isSuccess = false
        var res: T? = null
        onSubscribe.invoke(this)
        notifySubscribe(this)
        try {
            // A null result skips the success callbacks and leaves isSuccess false, without
            // reporting an error.
            res = suspendOnBackground { request.invoke() }?.also {
                isSuccess = true
                onSuccess.invoke(it, this@suspendOnMain)
                notifySuccess(this@suspendOnMain, it)
            }
        } catch (t: Throwable) {
            isSuccess = false
            onError.invoke(t, this@suspendOnMain)
            notifyError(this@suspendOnMain, t)
            res = null
        } finally {
            // The finally block runs after both success and failure, so terminate is reported with
            // the final isSuccess value.
            onTerminate.invoke(this@suspendOnMain)
            notifyTerminate(this@suspendOnMain, isSuccess)
        }
        res
    }

}
