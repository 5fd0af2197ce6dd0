/*
 * Calls dispose on the assigned disposable when the observed lifecycle reaches onDestroy.
 */
package com.zx.common.interfaces

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisposableLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Must be assigned before onDestroy runs, or lateinit access throws.
     */
    lateinit var disposable: Disposable
    override fun onDestroy(owner: LifecycleOwner) {
        disposable.dispose()
    }
}
