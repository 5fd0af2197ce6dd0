/*
 * Finds an IPermission for an activity or context by walking ContextWrapper bases, falling back to
 * PermissionFragment.attachToActivity; requestSinglePermission sends a one-element request and
 * lets handleResult pick that permission's entry.
 */
package com.zx.common.base

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.permissionOfActivity(): IPermission = if (this is IPermission) this
else PermissionFragment.attachToActivity(this)

fun Context.permissionOfContext(): IPermission {
    var ctx: Context? = this
    while (ctx != null) {
        when (ctx) {
            is IPermission -> return ctx
            is FragmentActivity -> return ctx.permissionOfActivity()
            is ContextWrapper -> ctx = ctx.baseContext
            else -> ctx = null
        }
    }
    throw RuntimeException("没有找到任何一个继承于IPermission的组件,请使用FragmentActivity作为context")
}

fun IPermission.requestSinglePermission(
    permission: String,
    callback: (PermissionResult) -> Unit
) {
    requestPermissions(arrayOf(permission)) {
        it.handleResult(permission, callback)
    }
}

/**
 * If the map has no key for the permission, the action is not called, so the caller gets no
 * callback.
 */
fun Map<String, PermissionResult>.handleResult(
    permission: String,
    action: (PermissionResult) -> Unit,
) {
    get(permission)?.let {
        action.invoke(it)
    }
}
