/*
 * Singleton event queue backed by a CacheHandler named "mock". enqueue writes events into it, and
 * listen registers a commit delegate before calling startListen. Through postOrRun, startListen
 * flushes writable data when the app goes to background and unregisters on exit. It also installs
 * this object as an idle handler that refreshes the readable cache, throttled by flushInterval.
 */
package com.valvozo.business.mock

import android.os.Looper
import android.os.MessageQueue
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.cache.handler.CacheHandler
import com.zx.common.utils.postOrRun
import com.zx.common.utils.toMillis
import com.zx.common.utils.toSeconds

object Mock : MessageQueue.IdleHandler {

    private val cacheHandlerLazy by lazy {
        CacheHandler.getOrCreate("mock", EventData::class.java)
    }
    /**
     * Starting at zero makes the first idle pass refresh.
     */
    private var lastFlushTime = 0L.toMillis()
    var flushInterval = 15.toSeconds()

    fun getHandler(): CacheHandler<EventData> = cacheHandlerLazy

    fun enqueue(data: EventData) {
        getHandler().write(data)
    }

    fun trim(capacity: Int) {
        // Sets the handler's capacity.
        getHandler().capacity = capacity
    }

    fun startListen() {
        postOrRun {
            ActivityStackManager.addBackgroundCallback {
                getHandler().flushWritable()
            }
            ActivityStackManager.addExitCallback {
                // Removes the idle handler from the queue of the thread running this callback.
                Looper.myQueue().removeIdleHandler(this)
            }
            Looper.myQueue().addIdleHandler(this)
        }
    }

    fun listen(
        delegate: suspend (List<EventData>) -> Unit,
    ) {
        getHandler().doOnCommit(delegate)
        startListen()
    }

    // refreshes the readable cache at most once per flushInterval while the main queue is idle
    override fun queueIdle(): Boolean {
        val current = System.currentTimeMillis().toMillis()
        if (current - lastFlushTime >= flushInterval) {
            getHandler().refreshReadable()
            lastFlushTime = current
        }
        // Returning true keeps this handler registered for later idle passes.
        return true
    }
}
