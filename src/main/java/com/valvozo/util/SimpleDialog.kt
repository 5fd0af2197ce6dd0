/*
 * Exposes four TextViews from a Dialog's layout, each looked up by id on first read and then
 * cached, so the dialog's content must be set first.
 */
package com.valvozo.util

import android.app.Dialog
import android.widget.TextView
import com.valvozo.R

class SimpleDialog(val dialog: Dialog) {

    val tvLeft: TextView by lazy { dialog.findViewById<TextView>(R.id.tvLeft) }

    val tvRight: TextView by lazy { dialog.findViewById<TextView>(R.id.tvRight) }

    val tvTitle: TextView by lazy { dialog.findViewById<TextView>(R.id.tvTitle) }

    val tvDesc: TextView by lazy { dialog.findViewById<TextView>(R.id.tvDesc) }

}
