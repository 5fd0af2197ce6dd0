/*
 * Queues dialogs per lifecycle owner and shows them one at a time while that owner is resumed.
 * getOrCreate keeps one manager per owner and connects its lifecycle events to markCreated,
 * resume, pause and destroy. create builds each task in a coroutine and sends it into an unbounded
 * channel. The consumer started in init waits until earlier pending tasks with the same key have
 * shown, then queues the new task and calls showNext. destroy stops the dispatch job and the
 * channel and releases every task still pending.
 */
package com.zx.common.dialog.lifecycle

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.core.dialog.DialogBuilder
import app.common.core.dialog.DialogManager
import app.common.core.dialog.DialogScope
import app.common.core.dialog.DialogState
import app.common.core.dialog.DialogTask
import app.common.core.dialog.IDialog
import app.common.core.dialog.NoOpDialogManager
import app.common.core.util.DialogUtil
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.launchInScope
import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class LifecycleOwnerDialogManager(lifecycleOwner: LifecycleOwner) : DialogManager {

    companion object {
        /**
         * Shared by all owners behind a synchronized wrapper; an owner's entry is removed in its
         * onDestroy callback.
         */
        private val managers = Collections.synchronizedMap(ExtensionsUtils.newArrayMap<LifecycleOwner, LifecycleOwnerDialogManager>())

        @MainThread
        fun getOrCreate(lifecycleOwner: LifecycleOwner): DialogManager {
            var manager: DialogManager? = null
            runCatching {
                // A Fragment's view lifecycle is preferred so dialogs end with the view; if
                // reading it throws or gives null, the fragment itself is used.
                val owner = if (lifecycleOwner is Fragment) {
                    try {
                        lifecycleOwner.viewLifecycleOwner
                    } catch (ex: Throwable) {
                        //回收了View
                        null
                    }
                        ?: lifecycleOwner
                } else {
                    lifecycleOwner
                }
                val lifecycle = owner.lifecycle
                var mgr = managers[owner]
                if (mgr == null) {
                    mgr = LifecycleOwnerDialogManager(owner)
                    runCatching {
                        // An observer added to an owner already past CREATED receives the missed
                        // onCreate and, if the owner is resumed, onResume at once, so a new
                        // manager can start showing immediately.
                        lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onCreate(owner: LifecycleOwner) = mgr.markCreated()
                            override fun onResume(owner: LifecycleOwner) =  mgr.resume()
                            override fun onPause(owner: LifecycleOwner) = mgr.pause()
                            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                                mgr.destroy()
                                managers.remove(owner)
                            }
                        })
                        // Stored only after the observer was added, so a failed registration
                        // leaves no entry and the next call tries again.
                        managers[owner] = mgr
                    }.onFailure { Mock.mock(it) }
                }
                manager = mgr
            }.onFailure { Mock.mock(it) }
            // Any failure gives NoOpDialogManager instead of throwing.
            return manager ?: NoOpDialogManager
        }
    }

    private var priority = 0

    private val owner: LifecycleOwner = lifecycleOwner
    private val pendingQueue = PriorityBlockingQueue<DialogTask<*>>()
    private val channel = Channel<DialogTask<*>>(Channel.UNLIMITED)
    private val dialogState = DialogState(false, false)

    private var job: Job? = null

    init {
        runCatching {
            owner.launchInScope {
                for (task in channel) {
                    if (dialogState.destroyed) {
                        break
                    }
                    // awaitShow suspends this single consumer loop, so tasks of every key queued
                    // behind it in the channel also wait.
                    for (it in pendingQueue.filter { it.key() == task.key() }) {
                        //任务执行时才添加到等待队列中， 所以此处需要添加给这种类型的弹框等待其前驱任务执行完毕
                        it.awaitShow()
                    }
                    pendingQueue.offer(task)
                    DialogUtil.runSuspend {
                        showNext()
                    }
                }
            }
        }
    }

    override fun <T : IDialog> create(builder: suspend DialogBuilder<T>.() -> (suspend () -> T)): DialogScope =
        DialogScope().also { scope ->
            runCatching {
                owner.launchInScope {
                    runCatching {
                        val dialogBuilder = DialogBuilder<T>()
                        dialogBuilder.holder = scope.holder
                        dialogBuilder.scope = scope
                        val block = builder.invoke(dialogBuilder)
                        dialogBuilder.block = block
                        scope.holder = dialogBuilder.holder
                        scope.extra = dialogBuilder.extra
                        val task = dialogBuilder.build()
                        task.scope = scope
                        // A zero priority counts as unset and takes the manager's priority field.
                        if (task.priority == 0) {
                            task.priority = priority
                        }
                        // The channel is unbounded, so send does not suspend.
                        channel.send(task)
                    }.onFailure { Mock.mock(it) }
                }
            }.onFailure { Mock.mock(it) }
        }

    override fun cancel(vararg scopes: DialogScope) {
        scopes.forEach {
            it.cancel()
        }
    }


    fun markCreated() {
        dialogState.destroyed = false
    }

    fun destroy() {
        // Set first so the consumer loop and showNext stop before the queue is cleared.
        dialogState.destroyed = true
        runCatching {
            job?.cancel()
            channel.cancel()
            pendingQueue.forEach {
                it.release()
            }
            pendingQueue.clear()
        }.onFailure { Mock.mock(it) }
    }

    fun pause() {
        this.dialogState.paused = true
    }

    fun resume() {
        this.dialogState.paused = false
        showNext()
    }

    @Synchronized
    private fun showNext() {
        if (dialogState.destroyed || dialogState.paused) {
            return
        }

        // True when there is no job yet or the last one has completed; while a dispatch runs,
        // further calls do nothing.
        if (job?.isCompleted != false) {
            runCatching {
                job = owner.launchInScope {
                    if (dialogState.destroyed) {
                        return@launchInScope
                    }
                    runCatching {
                        // Errors thrown by dispatch are dropped here without being reported.
                        pendingQueue.peek()?.dispatch(pendingQueue, dialogState)
                    }
                }
            }.onFailure { Mock.mock(it) }
        }
    }
}
