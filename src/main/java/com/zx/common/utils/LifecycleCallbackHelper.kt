/*
 * Keeps per-event lists of callbacks for one LifecycleOwner and runs them each time that event
 * fires, until an action is marked consumed. Each add call wraps the callback in an action with a
 * fresh UUID and a one-shot observer. The observer is queued in observers until bindOwner attaches
 * it, or attached at once if an owner is bound. On its first matching event the observer puts the
 * action into that event's list, calls it, and detaches itself. After that, the dispatcher
 * observer registered by bindOwner runs the list on every later occurrence of the event.
 */
package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class LifecycleCallbackHelper {
    /**
     * Each list holds the actions for one event; they are only mutated in place, never reassigned.
     */
    private var suspendCreateActions: ArrayList<SuspendLifecycleCallbackAction> = ArrayList()
    private var suspendResumeActions: ArrayList<SuspendLifecycleCallbackAction> = ArrayList()
    private var suspendPauseActions: ArrayList<SuspendLifecycleCallbackAction> = ArrayList()
    private var suspendStartActions: ArrayList<SuspendLifecycleCallbackAction> = ArrayList()
    private var suspendStopActions: ArrayList<SuspendLifecycleCallbackAction> = ArrayList()
    private var destroyActions: ArrayList<LifecycleCallbackAction> = ArrayList()
    /**
     * This is a copy-on-write list, so the loop in bindOwner iterates a snapshot while
     * removeObserver removes entries.
     */
    private val observers: CopyOnWriteArrayList<LifecycleObserver> = CopyOnWriteArrayList()

    /**
     * Null before bindOwner and after ON_DESTROY; every add call checks it to choose between
     * attaching an observer now and queueing it.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    
    /**
     * The callback receives the same handle this method returns, so it can inspect or change its
     * own action.
     */
    fun addCreateCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addSuspendEventCallback(Lifecycle.Event.ON_CREATE, action)
    }

    fun addDestroyCallback(action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addEventCallback(Lifecycle.Event.ON_DESTROY, action)
    }

    @Suppress("unused")
    fun addPauseCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addSuspendEventCallback(Lifecycle.Event.ON_PAUSE, action)
    }

    @Suppress("unused")
    fun addResumeCallback(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return addSuspendEventCallback(Lifecycle.Event.ON_RESUME, action)
    }

    /**
     * Only the action lists are emptied; queued or attached one-shot observers remain and will
     * re-add their action on their next event.
     */
    fun clearActions() {
        suspendCreateActions.clear()
        suspendStartActions.clear()
        suspendResumeActions.clear()
        suspendPauseActions.clear()
        suspendStopActions.clear()
        destroyActions.clear()
    }

    /**
     * Queued observers are attached before the dispatcher. Attaching to an owner that is already
     * created makes the registry deliver ON_CREATE at once, so a queued create observer adds its
     * action before the dispatcher gets its own catch-up ON_CREATE and runs the list.
     */
    fun bindOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
        for (i in observers) owner.lifecycle.addObserver(i)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Copying before launching means actions added while this pass runs wait for the
                // next event, and the live list is not iterated while others change it.
                val actions = ArrayList(suspendCreateActions)
                owner.launchMain {
                    dispatchSuspendActions(actions, owner)
                    // dispatchSuspendActions removes consumed actions only from the copy, so they
                    // are dropped from the live list here afterwards.
                    postOrRun { suspendCreateActions.removeAll { it.isConsumed } }
                }
            }

            // Destroy actions run synchronously, not through launchMain. Afterwards the
            // helper drops its observers and owner, and a later add call queues observers until
            // bindOwner runs again.
            override fun onDestroy(owner: LifecycleOwner) {
                // Unlike the other events, this iterates the live list directly and drops consumed
                // actions in the same pass.
                dispatchActions(destroyActions, owner)
                owner.lifecycle.removeObserver(this)
                observers.clear()
                lifecycleOwner = null
            }

            override fun onPause(owner: LifecycleOwner) {
                val actions = ArrayList(suspendPauseActions)
                owner.launchMain {
                    dispatchSuspendActions(actions, owner)
                    postOrRun { suspendPauseActions.removeAll { it.isConsumed } }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                val actions = ArrayList(suspendResumeActions)
                owner.launchMain {
                    dispatchSuspendActions(actions, owner)
                    postOrRun { suspendResumeActions.removeAll { it.isConsumed } }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                val actions = ArrayList(suspendStartActions)
                owner.launchMain {
                    dispatchSuspendActions(actions, owner)
                    postOrRun { suspendStartActions.removeAll { it.isConsumed } }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                val actions = ArrayList(suspendStopActions)
                owner.launchMain {
                    dispatchSuspendActions(actions, owner)
                    postOrRun { suspendStopActions.removeAll { it.isConsumed } }
                }
            }
        })
    }

    private fun newAction(
        callback: (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
        event: Lifecycle.Event
    ): LifecycleCallbackAction {
        // A random id per action; two registrations of the same lambda still get distinct actions.
        val callbackId =  UUID.randomUUID().toString()
        return LifecycleCallbackAction(callbackId, event, callback, this)
    }

    private fun newSuspendAction(
        callback: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
        event: Lifecycle.Event
    ): SuspendLifecycleCallbackAction {
        val callbackId =  UUID.randomUUID().toString()
        return SuspendLifecycleCallbackAction(callbackId, event, callback, this)
    }

    /**
     * Synchronous counterpart of addSuspendEventCallback, used here only for ON_DESTROY.
     */
    private fun addEventCallback(event: Lifecycle.Event, callback: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        val action = newAction(callback, event)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (!action.isConsumed) {
                        destroyActions.add(action)
                        if (action.isEnabled) {
                            callback(owner, action)
                        }
                    }
                    // Detaching here makes this observer fire at most once; later destroys go
                    // through destroyActions.
                    removeObserver(this)
                }
            }
        }
        // If no owner is bound yet, the observer waits in observers until bindOwner attaches it.
        // With an owner bound, its dispatcher runs destroyActions, so the action joins the list
        // directly; a one-shot observer added after the dispatcher would run it a second time.
        postOrRun {
            // destroyActions.add returns a non-null Boolean, so when an owner is bound the elvis
            // branch is skipped and nothing is queued.
            lifecycleOwner?.let { destroyActions.add(action) } ?: observers.add(observer)
        }
        return action
    }

    /**
     * Example: an ON_RESUME callback added while the owner is resumed gets a catch-up onResume
     * from addObserver. The dispatcher's copy does not contain the action yet, so this pass runs
     * it only once. Every later resume runs it from suspendResumeActions.
     */
    private fun addSuspendEventCallback(event: Lifecycle.Event, callback: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        val action = newSuspendAction(callback, event)

        val observer = object : DefaultLifecycleObserver {
            // Reference to this observer, usable inside the coroutine blocks below
            val self: DefaultLifecycleObserver = this

            override fun onCreate(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Unlike the other events, this branch adds the action without checking
                    // isConsumed. A queued observer leaves the call to the dispatcher attached
                    // after it; otherwise the action is invoked without checking isEnabled.
                    val queued = observers.contains(self)
                    suspendCreateActions.add(action)
                    removeObserver(self)
                    // The queued flag is read before removeObserver, since removal would otherwise
                    // make contains false.
                    if (!queued) owner.launchMain {
                        callback(owner, action)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // The consumed check, the list insert and the call all happen inside the
                    // launched block, so the action joins the list only when that block runs.
                    owner.launchMain {
                        if (!action.isConsumed) {
                            suspendPauseActions.add(action)
                            if (action.isEnabled) {
                                callback(owner, action)
                            }
                        }
                        // Until this block runs, the observer stays attached and can receive the
                        // event again.
                        removeObserver(self)
                    }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    owner.launchMain {
                        if (!action.isConsumed) {
                            suspendResumeActions.add(action)
                            if (action.isEnabled) {
                                callback(owner, action)
                            }
                        }
                        removeObserver(self)
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_START) {
                    owner.launchMain {
                        if (!action.isConsumed) {
                            suspendStartActions.add(action)
                            if (action.isEnabled) {
                                callback(owner, action)
                            }
                        }
                        removeObserver(self)
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_STOP) {
                    owner.launchMain {
                        if (!action.isConsumed) {
                            suspendStopActions.add(action)
                            if (action.isEnabled) {
                                callback(owner, action)
                            }
                        }
                        removeObserver(self)
                    }
                }
            }
        }

        postOrRun {
            // addObserver returns Unit, so with an owner bound the left side is non-null and the
            // observer is not queued; with no owner it is null and the observer goes to observers.
            lifecycleOwner?.lifecycle?.addObserver(observer) ?: observers.add(observer)
        }
        return action
    }

    companion object {
        /**
         * Disabled actions are skipped but kept unless consumed. The consumed check comes after
         * the call, so an action that marks itself consumed while running is removed in the same
         * pass.
         */
        private fun dispatchActions(list: MutableList<LifecycleCallbackAction>, owner: LifecycleOwner) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next()
                if (action.isEnabled) {
                    action.action(owner, action)
                }
                if (action.isConsumed) {
                    iterator.remove()
                }
            }
        }

        /**
         * Actions run one at a time in list order; a callback that suspends delays every action
         * after it.
         */
        private suspend fun dispatchSuspendActions(list: MutableList<SuspendLifecycleCallbackAction>, owner: LifecycleOwner) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next()
                if (action.isEnabled) {
                    action.action(owner, action)
                }
                if (action.isConsumed) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The observer may be in either place or neither; both removals are attempted and a missing
     * entry is ignored.
     */
    private fun removeObserver(observer: LifecycleObserver) {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        observers.remove(observer)
    }
}
