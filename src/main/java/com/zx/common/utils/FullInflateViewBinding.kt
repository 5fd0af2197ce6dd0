/*
 * Builds a binding by invoking the stored inflate Method with inflater, parent and attach flag,
 * then casting the result to VB; the null receiver requires a static method.
 */
package com.zx.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FullInflateViewBinding<VB : ViewBinding>(
    private val inflateViewBinding: Method
) : InflateViewBinding<VB>(){
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        return inflateViewBinding.invoke(null, layoutInflater, parent, attachToParent) as VB
    }
}
