/*
 * Sets the TextView's text to the shareImage string resource, and the dialog receiver goes unused.
 */
package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import android.widget.TextView
import com.valvozo.R
import com.zx.common.utils.getString

suspend fun DialogInterface.setShareImageTitle(
    view: TextView
) {
    view.text = getString(R.string.shareImage)
}
