/*
 * Abstract callback with the same parameters as a generated binding's inflate method. A subclass
 * instance can inflate a binding; use is restricted to its own library.
 */
package com.zx.common.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.viewbinding.ViewBinding;

/**
 * 对 ViewBinding 的 inflate 方法的抽象.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class InflateViewBinding<VB extends ViewBinding> {
    public abstract VB inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent);
}
