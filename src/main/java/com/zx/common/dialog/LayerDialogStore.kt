/*
 * Keeps one priority layer of dialogs. show wraps a factory and environment in a LifecycleDialog
 * and enqueues it in a priority queue. Each enqueue, removal or pause sends a signal that
 * drainQueue consumes by showing the queue head. Paused dialogs wait in a side map keyed by id
 * until resume puts a rebuilt copy back in the queue. Once close or lifecycle destruction disposes
 * the layer, show and enqueue return DialogHandle.EMPTY.
 */
package com.zx.common.dialog

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.runOnMainThreadBlocking
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

internal class LayerDialogStore(
    store: DialogStore,
    val priority: Int,
) : DefaultLifecycleObserver {
    private class PauseStore {
        private val dialogs = ArrayMap<String, LifecycleDialog>()
        fun add(dialog: LifecycleDialog) {
            val id = dialog.id
            dialogs[id] = dialog
        }

        fun remove(dialog: LifecycleDialog) {
            dialogs.remove(dialog.id)
        }

        fun removeByTag(tag: String) {
            dialogs.values.filter {
                it.environment.tag == tag
            }.forEach {
                remove(it)
            }
        }

        fun clear() {
            dialogs.clear()
        }

        fun restore(id: String): LifecycleDialog? {
            return dialogs[id]?.let {
                LifecycleDialog(
                    it.factory,
                    it.environment.configure {
                        // Only runs when both values are positive; the window becomes timestamp()
                        // minus lastTimestamp, or 0 if that exceeds it. For example, a window of
                        // 5000 with 2000 elapsed becomes 2000, and with 7000 elapsed becomes 0.
                        if (it.lastTimestamp > 0L && it.environment.windowElapseRealtimeMillis > 0L) {
                            val newValue = timestamp() - it.lastTimestamp
                            setWindowElapseRealtimeMillis(
                                if (it.environment.windowElapseRealtimeMillis < newValue) {
                                    0L
                                } else {
                                    newValue
                                }
                            )
                        }
                    },
                    it.store,
                )
            }
        }
    }

    private var disposed = false
    private val queue = PriorityBlockingQueue<LifecycleDialog>()
    private val pauseStore = PauseStore()
    /**
     * Capacity 1 with DROP_OLDEST means trySend never suspends, and several signals sent before
     * drainQueue wakes collapse into one showNext call.
     */
    private val channel = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)

    init {
        store.enqueueLayer(this)
    }

    fun cancel(tag: String) {
        runOnMainThreadBlocking {
            queue.forEach {
                it.cancel(tag)
            }
            pauseStore.removeByTag(tag)
        }
    }

    suspend fun createDialog(
        factory: DialogFactory,
        lifecycle: Environment,
        dialogHandle: DialogHandle,
    ): IDialog? = factory.build(lifecycle, dialogHandle)

    @Synchronized
    fun close() {
        dispose()
    }

    private fun dispose() {
        disposed = true
        channel.close()
        queue.clear()
        pauseStore.clear()
    }

    fun show(factory: DialogFactory, environment: Environment): DialogHandle {
        if (disposed) {
            return DialogHandle.EMPTY
        }
        val dialog = LifecycleDialog(
            factory,
            environment,
            this,
        )
        return enqueue(
            dialog,
        )
    }

    fun enqueue(dialog: LifecycleDialog): DialogHandle {
        if (disposed) {
            return DialogHandle.EMPTY
        }
        // Removing first keeps a dialog from being queued twice and makes the queue re-sort it on
        // offer.
        if (queue.contains(dialog)) {
            queue.remove(dialog)
        }
        queue.offer(dialog)
        channel.trySend(Unit)
        return ReferenceDelegateDialogHandle(dialog)
    }

    fun isHead(dialog: LifecycleDialog): Boolean = queue.peek() == dialog

    suspend fun drainQueue() {
        // The loop ends only when dispose closes the channel.
        for (flag in channel) {
            showNext()
        }
    }

    private suspend fun showNext() {
        // The head is peeked, not polled, so it stays queued until removeDialog or pause takes it
        // out.
        val dialog = queue.peek() ?: return
        dialog.show()
    }

    fun removeDialog(dialog: LifecycleDialog) {
        queue.remove(dialog)
        pauseStore.remove(dialog)
        // Wakes drainQueue for the next head.
        channel.trySend(Unit)
    }

    fun pause(dialog: LifecycleDialog) {
        if (dialog.isCancelled || disposed) {
            return
        }
        // Taking the dialog out of the queue and signalling lets drainQueue show the next head
        // while this one waits in the pause store.
        queue.remove(dialog)
        pauseStore.add(dialog)
        channel.trySend(Unit)
    }

    fun resume(dialog: LifecycleDialog) {
        if (dialog.isCancelled || disposed) {
            pauseStore.remove(dialog)
            return
        }
        // A paused id yields a fresh LifecycleDialog with an adjusted window; an unknown id yields
        // null and nothing is enqueued.
        pauseStore.restore(
            id = dialog.id,
        )?.also {
            enqueue(it)
            pauseStore.remove(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dispose()
    }
}
