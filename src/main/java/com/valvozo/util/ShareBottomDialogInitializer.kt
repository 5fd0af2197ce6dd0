/*
 * Wires suspend listeners to a ShareBottomDialog's buttons. The on methods register a listener
 * through click on one button and pass it the dialog and that button. The dispatch methods instead
 * call a listener at once, with the right button or the title view, so code can run the same
 * handler without a tap.
 */
package com.valvozo.util

import android.content.DialogInterface
import android.widget.TextView

class ShareBottomDialogInitializer<T> (private val dialog: ShareBottomDialog) {

    fun onRightClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnRight.click {
            listener(dialog.dialog, dialog.btnRight)
        }
    }

    fun onBottomClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnBottom.click {
            listener(dialog.dialog, dialog.btnBottom)
        }
    }

    fun onCenterClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnCenter.click {
            listener(dialog.dialog, dialog.btnCenter)
        }
    }

    fun onLeftClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnLeft.click {
            listener(dialog.dialog, dialog.btnLeft)
        }
    }

    /**
     * Calls the listener in the caller's coroutine, not through any click registration.
     */
    suspend fun dispatchRightClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        listener(dialog.dialog, dialog.btnRight)
    }

    suspend fun dispatchTitleClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        listener(dialog.dialog, dialog.tvTitle)
    }

}
