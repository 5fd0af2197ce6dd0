/*
 * A plain android.app Fragment that forwards each of its lifecycle callbacks as the matching
 * Lifecycle.Event to the owner activityOwners holds for its host activity.
 */
package com.zx.common.base

import android.app.Fragment
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * 用于获取回调生命周期
 */
class LifecycleFragment : Fragment() {

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // Events are dropped when no owner is mapped to the host activity.
        val owner = activityOwners[activity] ?: return
        val lifecycle = owner.lifecycle
        // Only a LifecycleRegistry can be driven by hand, so any other Lifecycle is skipped.
        if (lifecycle is LifecycleRegistry) {
            lifecycle.handleLifecycleEvent(event)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ON_CREATE comes from onActivityCreated, once the host activity is attached.
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause() {
        super.onPause()
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        dispatchLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
