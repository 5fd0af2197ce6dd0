package com.valvozo.epoxy.view.operation

import com.valvozo.business.util.Dialog

/**
 * The initializer of the share dialog: a click in it copies the text and saves the view's images.
 */
internal fun shareDialogHolderAction(
    view: DefaultMaterialWithPicView
): suspend Dialog.DefaultStyleDialogHolder.() -> Unit = { onHolderClick(view) }
