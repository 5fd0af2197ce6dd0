/*
 * Wraps invokeBusinessOnView in asyncMain and starts it, without waiting for it to finish.
 */
package com.valvozo.epoxy.view.operation

import com.valvozo.business.util.Dialog
import com.zx.common.utils.asyncMain

suspend fun Dialog.DefaultStyleDialogHolder.onHolderClick(
    view: DefaultMaterialWithPicView
) {
    asyncMain { invokeBusinessOnView(view) }.start()
}
