package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface
import android.widget.TextView
import com.valvozo.dto.FreeOrderState

/**
 * Binds the description of the valid-order dialog to the server's text for this state.
 */
internal class DialogValidDesc(private val state: FreeOrderState) : (DialogInterface, TextView) -> Unit {
    override fun invoke(dialog: DialogInterface, view: TextView) {
        view.text = state.desc
    }
}
