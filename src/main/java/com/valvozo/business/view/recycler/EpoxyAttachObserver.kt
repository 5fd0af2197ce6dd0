/*
 * Detaches an Epoxy visibility tracker from its recycler view when the observed lifecycle owner is
 * destroyed.
 */
package com.valvozo.business.view.recycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker

class EpoxyAttachObserver: DefaultLifecycleObserver {
    /**
     * Both lateinit fields must be assigned before onDestroy, or reading them throws.
     */
    lateinit var visibilityTracker: EpoxyVisibilityTracker
    lateinit var recyclerView: EpoxyRecyclerView

    override fun onDestroy(owner: LifecycleOwner) {
        visibilityTracker.detach(recyclerView)
    }
}
