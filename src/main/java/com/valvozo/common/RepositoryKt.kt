package com.valvozo.common

import com.valvozo.common.observable.DelegateObserver
import com.valvozo.common.observable.SuspendObservable
import com.valvozo.util.retryOnFailure
import com.zx.common.utils.launchMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Created once, on first use.
 */
val api by lazy { ApiInterface.createApi() }

suspend fun <T> apiRetry(
    times: Int = 3,
    delay: Long = 1000,
    block: suspend ApiInterface.() -> T
): T {
    // Every attempt reuses the shared api instance.
    return retryOnFailure(times, delay) { getApiInstance().block() }
}

internal fun getApiInstance() = api

/**
 * A request against the shared api. Handlers are added with addSuccessHandler, addErrorHandler,
 * addTerminateHandler and addSubscribeHandler; nothing is sent until execute is called.
 */
fun <T> requestApi(block: suspend ApiInterface.() -> T): RequestApiBuilder<T> =
    RequestApiBuilder { getApiInstance().block() }

class RequestApiBuilder<T>(private val request: suspend () -> T) :
    DelegateObserver<T, RequestApiBuilder<T>>() {

    private val subscribers = mutableListOf<suspend (CoroutineScope) -> Unit>()

    fun addSubscribeHandler(subscribe: suspend (CoroutineScope) -> Unit) = also {
        subscribers.add(subscribe)
    }

    override suspend fun notifySubscribe(scope: CoroutineScope) {
        subscribers.forEach { it.invoke(scope) }
        super.notifySubscribe(scope)
    }

    /**
     * Sends the request on the main scope; the call runs in the background and the handlers, then
     * [onTerminate], run on the main thread.
     */
    fun execute(onTerminate: suspend CoroutineScope.() -> Unit = {}): Job = launchMain {
        var success = false
        SuspendObservable(request).execute(
            onSuccess = { value, scope -> success = true; notifySuccess(scope, value) },
            onError = { e, scope -> success = false; notifyError(scope, e) },
            onSubscribe = { notifySubscribe(this) },
            onTerminate = {
                notifyTerminate(this, success)
                onTerminate()
            }
        )
    }
}
