/*
 * Hosts a view-less unit of async work whose result other code waits on. onCreate starts
 * fetchValue on the main dispatcher. Callers queue callbacks with whenReady until deliver or
 * finish marks the fragment ready, runs the queue in order and removes the fragment from its
 * parent manager. The finishing flag makes those two ending calls one-shot, and finishSiblings
 * lets one instance end others of its class.
 */
package com.zx.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.IgnoreFragment

abstract class BaseActionFragment<T : Any>(
    @LayoutRes layoutRes: Int = 0
) : BaseFragment(layoutRes), IgnoreFragment {

    private var ready: Boolean = false
    /**
     * Set by whichever of deliver or finish runs first; later calls return early, so the queue is
     * flushed and the removal committed at most once.
     */
    private var finishing: Boolean = false

    abstract val fragmentTag: String

    @Volatile
    private var pendingActions: ArrayList<suspend (T?) -> Unit> = ArrayList()

    private var value: T? = null

    /**
     * Returns result unchanged, even when already finishing; an action that throws skips the
     * actions after it and the clear, but the removal still happens.
     */
    suspend fun deliver(result: T?): T? {
        if (finishing) {
            return result
        }
        finishing = true
        try {
            value = result
            ready = true
            pendingActions.forEach {
                it.invoke(result)
            }
            pendingActions.clear()
        } catch (e: Throwable) {
            // Failures of pending actions are ignored
        }
        withContext(Dispatchers.Main) {
            // allowStateLoss lets the removal commit even after the host has saved its state.
            parentFragmentManager.commit(allowStateLoss = true) {
                remove(this@BaseActionFragment)
            }
        }
        return result
    }

    protected abstract suspend fun fetchValue(): T?

    suspend fun finishSiblings() {
        val siblings = ArrayList<BaseActionFragment<*>>()
        parentFragmentManager.fragments.forEach {
            if (it is BaseActionFragment<*>) {
                // Runtime class equality means a subclass or superclass instance is not counted as
                // a sibling.
                if (it.javaClass == this@BaseActionFragment.javaClass && it != this@BaseActionFragment) {
                    siblings.add(it)
                }
            }
        }
        siblings.forEach {
            it.finish()
        }
    }

    @CallSuper
    open suspend fun finish() {
        if (finishing) {
            return
        }
        finishing = true
        try {
            ready = true
            pendingActions.forEach {
                it.invoke(value)
            }
            pendingActions.clear()
        } catch (e: Throwable) {
            // Failures of pending actions are ignored
        }
        withContext(Dispatchers.Main) {
            parentFragmentManager.commit(allowStateLoss = true) {
                remove(this@BaseActionFragment)
            }
        }
    }

    fun isReady(): Boolean {
        return ready
    }

    suspend fun whenReady(runnable: suspend (T?) -> Unit) {
        // Once ready, the action runs at once with value; before that it is only queued until
        // deliver or finish flushes.
        if (isReady()) {
            runnable(value)
        } else {
            pendingActions.add(runnable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure in fetchValue ends the fragment through finish, so queued actions still run,
        // with value still null.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                value = fetchValue()
            }.onFailure {
                finish()
            }
        }
    }

    override fun addActionFragment(fragment: BaseActionFragment<*>?) {
        if (fragment == null) {
            return
        }
        runCatching {
            parentFragmentManager.commit(allowStateLoss = true) {
                add(fragment, fragment.fragmentTag)
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
