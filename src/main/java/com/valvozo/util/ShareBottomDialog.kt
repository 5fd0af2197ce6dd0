/*
 * Wraps a share dialog and exposes its title and four buttons as TextViews, each found by id on
 * first use and cached.
 */
package com.valvozo.util

import android.app.Dialog
import android.widget.TextView
import com.valvozo.R

/**
 * Lookups are lazy, so the dialog's content must be set before any property is first read; a
 * missing id yields null.
 */
class ShareBottomDialog(val dialog: Dialog) {
    val tvTitle by lazy {
        dialog.findViewById< TextView>(R.id.valvozo_dialog_share_title)
    }
    val btnLeft by lazy {
        dialog.findViewById< TextView>(R.id.valvozo_dialog_share_wx)
    }
    val btnCenter by lazy {
        dialog.findViewById< TextView>(R.id.valvozo_dialog_share_pyq)
    }
    val btnRight by lazy {
        dialog.findViewById< TextView>(R.id.valvozo_dialog_share_save)
    }
    val btnBottom by lazy {
        dialog.findViewById< TextView>(R.id.valvozo_dialog_share_cancel)
    }
}
