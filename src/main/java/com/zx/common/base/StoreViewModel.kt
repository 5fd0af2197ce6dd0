/*
 * Holds view-model data in a SavedStateStore built from the SavedStateHandle and lets callers
 * layer another store over it; the id is read once and stays fixed, and onCleared clears whichever
 * store is current.
 */
package com.zx.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * 作用：
 * 1 维护一个数据model: StoreProperty，在store销毁后此model数据会销毁（通过SavedStateStore缓存）
 * 2 实现观察者模式，监听属性变化
 * 3 备注：vm本身是在旋转的时候，不销毁的。
 *
 */
open class StoreViewModel(
        application: Application,
        private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), IStoreViewModel {

    private var mSavedStateStore: SavedStateStore = SavedStateHandleStore(savedStateHandle)

    // 这个是永远不会改变的
    private val mId: String = mSavedStateStore.id

    override fun getSavedStateStore(): SavedStateStore = mSavedStateStore

    /**
     *
     * 这里是可以实现业务扩展的：例如实现离线缓存。
     * 只要StoreViewModel类内部增加实现即可，而无需解开该类
     */
    fun wrapStore(builder: (id: String) -> SavedStateStore?) {
        // A null result or a store with a different id leaves the current store unchanged, and
        // repeated calls nest delegates.
        builder.invoke(mId)?.let {
            if (it.id == mId) {
                mSavedStateStore = DelegateSavedStateStore(mSavedStateStore, it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 释放缓存
        mSavedStateStore.clear()
    }
}
