/*
 * Dismisses the holder's dialog and ignores the View argument.
 */
package com.valvozo.epoxy.view.operation

import android.view.View
import com.valvozo.business.util.Dialog

suspend fun Dialog.DefaultStyleDialogHolder.dismissHolderDialogAction (
    v: View
) = dialog.dismiss()
