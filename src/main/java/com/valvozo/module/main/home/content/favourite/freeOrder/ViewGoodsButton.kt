/*
 * Binds the left-hand dialog button: it sets the label and, on click, dismisses the dialog and
 * opens the detail route with the goods' id and platform.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface
import com.valvozo.util.startFragment
import android.view.View
import android.widget.TextView
import com.valvozo.dto.FreeOrderState

internal class ViewGoodsButton(private val fragment: FreeOrderFragment,
                               private val state: FreeOrderState) : (DialogInterface, TextView) -> Unit {
    override fun invoke(dialog: DialogInterface, view: TextView) {
        bindViewGoodsButton(dialog, view)
    }

    fun bindViewGoodsButton(dialog: DialogInterface, view: TextView) {
        view.text = "查看商品"
        view.setOnClickListener { onViewGoodsClick(dialog, fragment, state, it) }
    }

    companion object {
        internal fun onViewGoodsClick(dialog: DialogInterface, fragment: FreeOrderFragment, state: FreeOrderState, it: View) {
            dialog.dismiss()
            // The dialog is dismissed before navigating; with no goods in the state, both id and
            // platform are put as null.
            fragment.startFragment("/valvozo/module/fragment/main/home/content/detail") {
                putArg("id", state.goods?.id)
                putArg("platform", state.goods?.platform)
            }
        }
    }
}
