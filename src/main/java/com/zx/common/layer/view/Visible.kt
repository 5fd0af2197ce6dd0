/*
 * Holds the result a visibility callback returns: whether the layer is visible, an optional
 * override and a keep-alive flag.
 */
package com.zx.common.layer.view

class Visible {
    var visible: Boolean = false
    var override: Boolean? = null
    var keepAlive: Boolean = false

    fun setOverride(override: Boolean) = apply { this.override = override }

    companion object {
        fun shown() = Visible().apply { visible = true }
        /**
         * Sets only keepAlive; visible stays false.
         */
        fun keepAlive(visible: Boolean) = Visible().apply { keepAlive = visible }
    }
}
