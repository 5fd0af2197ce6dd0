/*
 * Resolves an IActivityResultComponent from an activity or context: the receiver itself if it
 * implements the interface, otherwise ActivityResultFragment.get on the activity.
 */
package com.zx.common.base

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.ofActivity(): IActivityResultComponent = if (this is IActivityResultComponent) this
else ActivityResultFragment.get(this)

fun Context.ofContext(): IActivityResultComponent {
    var ctx: Context? = this
    // Unwraps ContextWrapper layers until a match is found; any other kind of context ends the
    // search with the exception.
    while (ctx != null) {
        when (ctx) {
            is IActivityResultComponent -> return ctx
            is FragmentActivity -> return ctx.ofActivity()
            is ContextWrapper -> ctx = ctx.baseContext
            else -> ctx = null
        }
    }
    throw RuntimeException("没有找到任何一个继承于IActivityResultComponent的组件,请使用FragmentActivity作为context")
}
