/*
 * One-shot observer of a fragment's view-lifecycle-owner LiveData. On its first emission, it
 * observes liveData under that owner if the owner is non-null, then unregisters itself either way.
 */
package com.zx.common.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class BindViewLifecycleObserver<T>(
    private val liveData: LiveData<T>,
    private val action: (T) -> Unit,
    private val ownerLiveData: LiveData<LifecycleOwner?>
) : Observer<LifecycleOwner?> {
    override fun onChanged(lifecycleOwner: LifecycleOwner?) {
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, Observer { action(it) })
        }
        ownerLiveData.removeObserver(this@BindViewLifecycleObserver)
    }
}
