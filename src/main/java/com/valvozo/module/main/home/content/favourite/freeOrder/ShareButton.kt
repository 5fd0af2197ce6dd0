/*
 * Binds the right-hand dialog button: it sets the label and, on click, dismisses the dialog and
 * shares the state's goods through the fragment.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.valvozo.dto.FreeOrderState

internal class ShareButton(private val state: FreeOrderState, private val fragment: FreeOrderFragment) : (DialogInterface, TextView) -> Unit {
    override fun invoke(dialog: DialogInterface, view: TextView) {
        bindShareButton(dialog, view)
    }

    fun bindShareButton(dialog: DialogInterface, view: TextView) {
        view.text = "去分享"
        view.setOnClickListener { onShareClick(dialog, state, fragment, it) }
    }

    companion object {
        fun onShareClick(dialog: DialogInterface, state: FreeOrderState, fragment: FreeOrderFragment, it: View) {
            dialog.dismiss()
            // With no goods in the state, the click only dismisses the dialog.
            state.goods?.let { Share.shareGoods(it, fragment) }
        }
    }

}
