/*
 * Base for fluent observers that collect suspend callbacks for success, error, subscribe and
 * terminate in four lists. Each add call returns the receiver cast to R, so chained calls keep the
 * subclass type. Each notify call runs its list in the order the callbacks were registered, one
 * after another.
 */
package com.valvozo.common.observable

import kotlinx.coroutines.CoroutineScope

abstract class DelegateObserver<T, R : Observer<T, R>> : AbstractObserverDelegate<T, R>() {


    private val successHandlers = mutableListOf<suspend (T, CoroutineScope) -> Unit>()
    private val errorHandlers = mutableListOf<suspend (Throwable, CoroutineScope) -> Unit>()
    private val subscribeHandlers = mutableListOf<suspend (CoroutineScope) -> Unit>()
    private val terminateHandlers = mutableListOf<suspend (Boolean, CoroutineScope) -> Unit>()


    /**
     * The unchecked cast to R holds only when the subclass declares itself as R.
     */
    open fun addErrorHandler(error: suspend (Throwable, CoroutineScope) -> Unit) = this.also {
        errorHandlers.add(error)
    } as R

    open fun addSuccessHandler(success: suspend (T, CoroutineScope) -> Unit) = this.also {
        successHandlers.add(success)
    } as R

    open fun addTerminateHandler(terminate: suspend (Boolean, CoroutineScope) -> Unit) =
        this.also {
            terminateHandlers.add(terminate)
        } as R


    /**
     * Each handler is awaited before the next one runs. If a handler throws, the exception
     * propagates and the remaining handlers are skipped.
     */
    open suspend fun notifyError(scope: CoroutineScope, e: Throwable) {
        errorHandlers.forEach {
            it.invoke(e, scope)
        }
    }

    open suspend fun notifySubscribe(scope: CoroutineScope) {
        subscribeHandlers.forEach {
            it.invoke(scope)
        }
    }

    open suspend fun notifySuccess(scope: CoroutineScope, value: T) {
        successHandlers.forEach {
            it.invoke(value, scope)
        }
    }

    open suspend fun notifyTerminate(scope: CoroutineScope, terminate: Boolean) {
        terminateHandlers.forEach {
            it.invoke(terminate, scope)
        }
    }

}
