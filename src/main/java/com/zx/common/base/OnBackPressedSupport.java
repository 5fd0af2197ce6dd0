/*
 * Back-press contract for a LifecycleOwner: it exposes the dispatcher and accepts Handle objects,
 * whose interface declares no methods.
 */
package com.zx.common.base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * 返回按键处理接口
 */
public interface OnBackPressedSupport
    extends LifecycleOwner {

    /**
     *  当前 Activity 的 [OnBackPressedDispatcher]
     */
    OnBackPressedDispatcher
    getOnBackPressedDispatcher();

    void addBackPressedHandle(Handle handle);

    public interface Handle {
    }
}
