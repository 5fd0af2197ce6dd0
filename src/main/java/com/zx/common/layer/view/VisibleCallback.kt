/*
 * Maps lifecycle events to functions that turn a VisibleState into a Visible result. Registering
 * the same event again replaces its earlier function.
 */
package com.zx.common.layer.view

import androidx.lifecycle.Lifecycle

class VisibleCallback {
    private val callbacks = mutableMapOf<Lifecycle.Event, (VisibleState) -> Visible>()

    fun register(action: Lifecycle.Event, callback: (VisibleState) -> Visible) {
        callbacks[action] = callback
    }

    fun clear() {
        callbacks.clear()
    }

    /**
     * An event with no registered function yields Visible.shown(), which has visible set to true.
     */
    fun dispatch(event: Lifecycle.Event, state: VisibleState) = callbacks[event]?.invoke(state) ?: Visible.shown()

    fun onPause(action: (VisibleState) -> Visible) {
        register(Lifecycle.Event.ON_PAUSE, action)
    }

    fun onResume(action: (VisibleState) -> Visible) {
        register(Lifecycle.Event.ON_RESUME, action)
    }
}
