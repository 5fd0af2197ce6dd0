/*
 * Adapts a Layer to IDialog: show, dismiss and isShowing go straight to the layer, and id comes
 * from the environment.
 */
package com.zx.common.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import per.goweii.anylayer.Layer

class AnyLayerDialog(
    private val layer: Layer,
    private val environment: Environment,
    private val handle: DialogHandle
) : IDialog,DefaultLifecycleObserver, ID {

    override val id: String
        get() = environment.id

    override fun dismiss() {
        layer.dismiss()
    }

    override val isShowing: Boolean
        get() {
            return layer.isShown()
        }

    override fun show() {
        layer.show()
    }
}
