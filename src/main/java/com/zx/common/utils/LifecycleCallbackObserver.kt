package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Drops the owner's entry from the callback map once its lifecycle is destroyed.
internal class LifecycleCallbackObserver(
    private val lifecycleOwner: LifecycleOwner
):DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes by the constructor's owner, not the callback's owner argument.
        lifecycleCallbackGenMap.remove(lifecycleOwner)
    }
}
