/*
 * Supplies a ViewModelStore by calling the owner producer on each invoke, then reading that
 * owner's store.
 */
package com.valvozo.shopping.module.tlj

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
