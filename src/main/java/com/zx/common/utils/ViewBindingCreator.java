/*
 * Factory that builds a binding from a store supplying the inflate, bind and target operations.
 */
package com.zx.common.utils;

import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定的创建工厂类
 */
public interface ViewBindingCreator<T, VB extends ViewBinding> {
    VB create(ViewBindingStore<T, VB> store);
}
