/*
 * Keeps one result delivered once: complete stores it, offers it on a one-slot channel, runs
 * callback, then ignores later calls.
 */
package com.zx.common.coroutines

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.channels.Channel

open class AwaitResult<T> {
    var result: T? = null
    private var done = false
    val channel: Channel<T> = Channel(1)
    private val lock = ReentrantLock()
    open var callback: (T) -> Unit = {}

    /**
     * 本地callback回来之后，channel 进行返回
     */
    fun complete(t: T) {
        // tryLock never waits; a call made while another thread holds the lock returns without
        // completing.
        if (lock.tryLock()) {
            try {
                if (done) {
                    return
                }
                result = t
                channel.trySend(t)
                callback(t)
                done = true
            } finally {
                lock.unlock()
            }
        }
    }
}
