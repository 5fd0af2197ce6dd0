package com.valvozo.life.module.mthb

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 从 ViewModelStoreOwner 获取 ViewModelStore。
 *
 * @param ownerProducer ViewModelStoreOwner 的生产者。
 */
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * ownerProducer is invoked on every call; neither owner nor store is cached.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
