/*
 * Holds a one-shot route result that callers can read by suspending in awaitResult(), through a
 * callback, or after completion. complete() keeps only the first outcome, sends it into an
 * unbounded channel for a waiting receiver and then fires the callback. Once it is bound to a
 * lifecycle, destruction of that owner asks the weakly held action fragment to finish on the main
 * thread.
 */
package com.zx.common.router

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.BaseActionFragment
import com.zx.common.utils.postOrRun
import com.zx.common.utils.WeakReferenceKt.createWeakReference
import com.zx.common.utils.launchMain
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select

class RouterResult : DefaultLifecycleObserver {

    companion object {
        /**
         * Already completed with null and success false, so awaitResult() returns null at once.
         */
        fun failed() = RouterResult().apply { complete(null, false) }
    }

    var success = false
    var completed = false
    private var result: Any? = null
    /**
     * UNLIMITED capacity lets trySend() in complete() succeed even before anyone is waiting to
     * receive.
     */
    private val channel: Channel<Any?> by lazy { Channel(Channel.UNLIMITED) }
    private var actionFragment = WeakReference<BaseActionFragment<*>>(null)

    /*防止重复绑定生命周期*/
    var bound = false
    var callback: ((Any?) -> Unit) = {}

    suspend fun await(): Unit = awaitResult()

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        if (bound) return
        postOrRun {
            bound = true
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    suspend fun awaitFragment() {
        actionFragment.get()?.finish()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitResult(): T {
        return if (completed) {
            // Returning the stored value avoids waiting on the channel, whose single value an
            // earlier receiver may already have taken.
            result as T
        } else {
            select {
                channel.onReceive { it as T }
            }
        }
    }

    fun complete(result: Any?, isSuccess: Boolean) {
        // Only the first call counts; every later result is ignored.
        if (completed) return
        this.result = result
        this.success = isSuccess
        channel.trySend(result)
        callback.invoke(result)
        completed = true
    }

    fun setActionFragment(action: BaseActionFragment<*>) {
        actionFragment = createWeakReference(action)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        runCatching {
            actionFragment.get()?.let { fm ->
                fm.launchMain {
                    awaitFragment()
                }
            }
        }
    }
}
