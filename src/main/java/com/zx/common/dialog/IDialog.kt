package com.zx.common.dialog

/**
 * A dialog the queue can show and close: an android.app.Dialog (SystemDialog) or an AnyLayer
 * layer (AnyLayerDialog).
 */
interface IDialog {
    val isShowing: Boolean

    fun show()

    fun dismiss()
}
