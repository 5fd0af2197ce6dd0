/*
 * Cancels the share's ShareResult once the observed lifecycle owner is destroyed.
 */
package com.zx.common.share

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ShareStartObserver(private val result: ShareResult) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        result.cancelWith()
    }
}
