/*
 * Acts as a main-thread coroutine scope that also observes a lifecycle; when the owner is
 * destroyed it cancels its tick and loop jobs, its own job, and its unbounded channel of
 * TickerData. The resume and pause callbacks do nothing.
 */
package com.zx.common.ticker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.DEFAULT_MAIN_DISPATCHER
import com.zx.common.utils.newArrayMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel

/** A scope on the main thread with its own supervisor job. */
fun ownerMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + DEFAULT_MAIN_DISPATCHER)

class Ticker :
    CoroutineScope by ownerMainScope(),
    DefaultLifecycleObserver {
    // UNLIMITED capacity means sending never suspends for lack of room.
    private val channel = Channel<TickerData>(Channel.UNLIMITED)
    private var job: Job = Job()
    private var loopJob: Job? = null
    private var tickJob: Job? = null

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling the tick job comes before cancelling the channel, and the loop job comes
        // after it.
        tickJob?.cancel()
        channel.cancel()
        loopJob?.cancel()
        job.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    companion object {
        private val tickers = newArrayMap<Any, Ticker>()
    }
}
