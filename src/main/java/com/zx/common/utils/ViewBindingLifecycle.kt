/*
 * Hook for a target to drive a binding handle; the companion invoke returns a no-op.
 */
package com.zx.common.utils

import androidx.viewbinding.ViewBinding

fun interface ViewBindingLifecycle<T, VB : ViewBinding> {
    fun bind(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>)

    companion object {

        /** A lifecycle that registers nothing. */
        operator fun <T, VB : ViewBinding> invoke(): ViewBindingLifecycle<T, VB> =
            ViewBindingLifecycle<T, VB> { _, _ -> }
    }
}
