/*
 * Callback for Property changes; the Scope passed in lets the listener remove itself.
 */
package com.zx.common.base;

/**
 * Property 变化监听接口
 */
public interface OnPropertyChangedListener {
    void onPropertyChanged(Scope scope, Property property);

    /**
     * 回调作用域，可移除监听
     */
    interface Scope {
        void remove();
    }
}
