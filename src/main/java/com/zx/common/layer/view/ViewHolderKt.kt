/*
 * Provide configuration lambdas for VisibleCallback, either lifecycle-driven resume and pause
 * rules or an empty one.
 */
package com.zx.common.layer.view

fun createDefaultLifecycleVisibleCallback(): VisibleCallback.() -> Unit = {
    onResume { Visible.keepAlive(it.focused) }
    onPause { Visible.keepAlive(false).setOverride(it.visible) }
}

fun createDefaultVisibleCallback(): VisibleCallback.() -> Unit = {
}
