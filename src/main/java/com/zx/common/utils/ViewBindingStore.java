/*
 * Offers two ways to obtain a binding, inflating a new layout or binding an existing view, plus
 * access to a target of type T.
 */
package com.zx.common.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定定义规则的集合点
 */
public interface ViewBindingStore<T, VB extends ViewBinding> {
    VB inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent);

    VB bind(View view);

    T getTarget();
}
