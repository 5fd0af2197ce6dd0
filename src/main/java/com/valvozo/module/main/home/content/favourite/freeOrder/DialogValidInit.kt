/*
 * Fills a SimpleDialogInitializer from one FreeOrderState and fragment: a shared title instance, a
 * description built from the state, a left view-goods button and a right share button, each button
 * dismissing the dialog on click.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import com.valvozo.dto.FreeOrderState
import com.valvozo.util.SimpleDialogInitializer

internal class DialogValidInit(private val state: FreeOrderState, private val fragment: FreeOrderFragment) : (SimpleDialogInitializer) -> Unit {
    override fun invoke(simpleDialogInitializer: SimpleDialogInitializer) {
        initDialog(simpleDialogInitializer)
    }

    fun initDialog(dialogInitializer: SimpleDialogInitializer) {
        dialogInitializer.initTitle(DialogValidTitle.getInstance())
        dialogInitializer.initDesc(DialogValidDesc(state))
        dialogInitializer.initLeft(ViewGoodsButton(fragment, state))
        dialogInitializer.initRight(ShareButton(state, fragment))
    }
}
