package com.valvozo.epoxy.view.operation

import com.valvozo.business.util.Dialog

suspend fun DefaultMaterialWithPicView.doBusinessFromClick(
    holder: Dialog.DefaultStyleDialogHolder
) {
    // The same as doBusiness, with its flag always true.
    doBusiness(holder, true)
}
