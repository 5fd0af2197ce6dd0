/*
 * Dismisses the receiver dialog and ignores the TextView argument.
 */
package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import android.widget.TextView

suspend fun DialogInterface.dismissDialog(
    view: TextView
) = dismiss()
