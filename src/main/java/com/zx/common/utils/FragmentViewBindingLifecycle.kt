/*
 * Ties a ViewBinding handle to a fragment's view. Once the fragment is created, the code watches
 * viewLifecycleOwnerLiveData, and for each view lifecycle it calls handle.create on the create
 * event and handle.destroy on the destroy event, so the binding is rebuilt for every new view.
 */
package com.zx.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Fragment对应的ViewBinding的生命周期
 *
 */
class FragmentViewBindingLifecycle<T : Fragment, VB : ViewBinding> :
        ViewBindingLifecycle<T, VB> {
    override fun bind(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>) {
        // Fragment已销毁时不再监听
        if (!target.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        // Even if it is added late, this observer still gets onCreate, because a lifecycle replays
        // past events to new observers.
        target.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The fragment is the owner here, so this watching stops when the fragment is
                // destroyed.
                target.viewLifecycleOwnerLiveData.observe(owner) {
                    observeViewLifecycle(handle, it)
                }
            }
        })
    }

    private fun observeViewLifecycle(handle: ViewBindingFactory.ViewBindingHandle<VB>, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                handle.create()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                handle.destroy()
            }

        })
    }
}
