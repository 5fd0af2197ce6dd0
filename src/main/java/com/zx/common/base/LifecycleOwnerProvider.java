/*
 * Exposes LiveData that delivers the current LifecycleOwner to observers.
 */
package com.zx.common.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * 提供 LifecycleOwner 的 LiveData
 */
public interface LifecycleOwnerProvider {

    LiveData<LifecycleOwner> getLifecycleOwnerLiveData();
}
