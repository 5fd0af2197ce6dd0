/*
 * Keeps one bind helper and one inflate helper per binding class, each in an LRU cache of 100
 * entries, so repeated lookups for the same class reuse the same object. The unchecked casts hold
 * because each entry is stored under the class it was built for.
 */
package com.zx.common.utils

import androidx.annotation.RestrictTo
import androidx.collection.LruCache
import androidx.viewbinding.ViewBinding

object ViewBindingCache {

    private val inflateCache = LruCache<Class<out ViewBinding>, InflateViewBinding<ViewBinding>>(100)
    private val bindCache = LruCache<Class<out ViewBinding>, BindViewBinding<ViewBinding>>(100)

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getBindViewBinding(viewBindingClass: Class<T>): BindViewBinding<T> {
        var binding = bindCache.get(viewBindingClass)
        // On a miss or after eviction a new helper is built and stored.
        if (binding == null) {
            binding = BindViewBinding(viewBindingClass) as BindViewBinding<ViewBinding>
            bindCache.put(viewBindingClass, binding)
        }
        return binding as BindViewBinding<T>
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getInflateViewBinding(viewBindingClass: Class<T>): InflateViewBinding<T> {
        var binding = inflateCache.get(viewBindingClass)
        if (binding == null) {
            binding = inflaterFor(viewBindingClass) as InflateViewBinding<ViewBinding>
            inflateCache.put(viewBindingClass, binding)
        }
        return binding as InflateViewBinding<T>
    }
}
