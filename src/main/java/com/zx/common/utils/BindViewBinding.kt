package com.zx.common.utils

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Calls the binding class's static bind(View).
 */
class BindViewBinding<VB : ViewBinding>(viewBindingClass: Class<VB>) {
    private val bindMethod = viewBindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(view: View): VB = bindMethod.invoke(null, view) as VB
}
