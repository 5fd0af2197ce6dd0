/*
 * Resolves the owner again on each call and returns its current ViewModelStore, so the owner need
 * not exist at construction.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
