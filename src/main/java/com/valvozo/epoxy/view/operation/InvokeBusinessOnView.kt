/*
 * Calls the view's doBusinessFromClick inside the holder's invokeOnView block, passing this
 * holder.
 */
package com.valvozo.epoxy.view.operation

import com.valvozo.business.util.Dialog

suspend fun Dialog.DefaultStyleDialogHolder.invokeBusinessOnView(
    view: DefaultMaterialWithPicView
) {
    invokeOnView {
        view.doBusinessFromClick(this@invokeBusinessOnView)
    }
}
