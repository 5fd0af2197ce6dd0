/*
 * Finds or creates the keyed KeyLife for a provider, calls unbind on it, and only then runs the
 * callback. Each call with a given key therefore registers its actions on a freshly reset
 * instance.
 */
@file:JvmName("LifecycleOwnerKt")

package com.zx.common.util

import com.zx.common.base.LifecycleOwnerProvider
import com.zx.common.base.LifecycleTagStoreProvider

inline fun <reified T> T.withKeyLife(key: Any, noinline callback: KeyLife.() -> Unit) where T : LifecycleOwnerProvider, T : LifecycleTagStoreProvider {
    KeyLife.getOrCreate(key, this).run {
        unbind()
        callback()
    }
}

inline fun <reified T> onLife(owner: T, key: Any, noinline callback: KeyLife.() -> Unit) where T : LifecycleOwnerProvider, T : LifecycleTagStoreProvider =
    owner.withKeyLife(key, callback)
