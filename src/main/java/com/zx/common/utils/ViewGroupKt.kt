/*
 * Adds a ViewGroup helper that inflates a layout resource with the group as its root, so the
 * inflated views are attached to it.
 */
@file:JvmName("ViewGroupKt")

package com.zx.common.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateLayout(@LayoutRes layoutRes:Int){
    View.inflate(context,layoutRes,this)
}
