package com.valvozo.epoxy.view.operation

import android.content.DialogInterface
import android.widget.TextView
import com.valvozo.R
import com.zx.common.utils.getStringRes

suspend fun DialogInterface.setShareImageTitle(
    view: TextView
) {
    // The dialog receiver is unused; only the TextView's text changes.
    view.text = R.string.shareImage.getStringRes()
}
