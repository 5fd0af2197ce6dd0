package com.zx.common.base;

/**
 * 通过 IStoreViewModel 实现基本的数据存取
 */
public interface IStoreViewModel {

    /**
     * StoreViewModelProperty uses IStoreViewModel as its receiver type. This method returns the
     * backing SavedStateStore.
     */
    SavedStateStore getSavedStateStore();
}
