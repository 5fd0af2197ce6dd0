/*
 * Supplies a ViewModelStore lazily: each call runs the owner producer again and returns that
 * owner's viewModelStore.
 */
package com.valvozo.module.main.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
