package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface
import android.widget.TextView

/**
 * Binds the title of the valid-order dialog. It holds no state, so one shared instance serves
 * every dialog.
 */
internal class DialogValidTitle : (DialogInterface, TextView) -> Unit {
    override fun invoke(dialog: DialogInterface, view: TextView) {
        view.text = "温馨提示"
    }

    companion object {
        private val instance = DialogValidTitle()
        fun getInstance(): DialogValidTitle {
            return instance
        }
    }
}
