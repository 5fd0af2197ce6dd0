/*
 * Runs each caller-supplied block at once with the wrapped dialog and one of its text views, so
 * callers can configure text and listeners view by view.
 */
package com.valvozo.util

import android.content.DialogInterface
import android.widget.TextView

class SimpleDialogInitializer(private val dialog: SimpleDialog) {

    fun initRight(initializer: (DialogInterface, TextView) -> Unit) {
        initializer(dialog.dialog, dialog.tvRight)
    }

    fun initLeft(initializer: (DialogInterface, TextView) -> Unit) {
        initializer(dialog.dialog, dialog.tvLeft)
    }

    fun initTitle(initializer: (DialogInterface, TextView) -> Unit) {
        initializer(dialog.dialog, dialog.tvTitle)
    }

    fun initDesc(initializer: (DialogInterface, TextView) -> Unit) {
        initializer(dialog.dialog, dialog.tvDesc)
    }

    /**
     * A plain stored flag, false until set; its accessors only read and write the backing field.
     */
    var enabled: Boolean = false
        get() = field
        set(value) {
            field = value
        }

}
