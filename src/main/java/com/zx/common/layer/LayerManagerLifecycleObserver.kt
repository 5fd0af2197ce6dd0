/*
 * Destroys one layer handle when the observed owner is destroyed; attachLayer adds one such
 * observer per layer.
 */
package com.zx.common.layer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LayerManagerLifecycleObserver(val handle: LayerHandle) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        handle.destroy()
    }

}
