package com.zx.common.layer.view

/**
 * Resume shows according to focused; pause hides and stores visible as override.
 */
fun createDefaultLifecycleVisibleCallback(): VisibleCallback.() -> Unit = {
    onResume { Visible.of(it.focused) }
    onPause { Visible.of(false).withOverride(it.visible) }
}

fun createDefaultVisibleCallback(): VisibleCallback.() -> Unit = {
}
