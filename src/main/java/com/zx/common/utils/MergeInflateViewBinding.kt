/*
 * Wraps a reflected static inflate(LayoutInflater, ViewGroup) method of a binding class behind
 * InflateViewBinding. That two-argument form always attaches to the parent, so callers must pass
 * attachToParent=true.
 */
package com.zx.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * 通过反射调用 merge 布局绑定类的 inflate(LayoutInflater, ViewGroup)
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class MergeInflateViewBinding<VB : ViewBinding>(
    private val inflateViewBinding: Method
) : InflateViewBinding<VB>() {
    @Suppress("UNCHECKED_CAST")
    override fun inflate(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        require(attachToParent) { InflateViewBinding::class.java.simpleName + " supports inflate only with attachToParent=true" }
        // The null receiver works because the method is static. The result is cast to VB without a
        // check.
        return inflateViewBinding.invoke(null, layoutInflater, parent) as VB
    }
}
