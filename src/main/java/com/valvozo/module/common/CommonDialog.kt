package com.valvozo.module.common

import android.content.Context
import android.view.View
import com.zx.common.R

class CommonDialog private constructor() {
    companion object {
        val commonTransparentDialogStyle = R.style.CommonTransparentDialog

        val commonBottomDialogStyle = R.style.CommonBottomDialog

        val transparentDialogStyle = R.style.TransparentDialog

        /**
         * Builds the library dialog directly, not an instance of this class.
         */
        fun createDialog(context: Context, view: View, styleResId: Int): com.zx.common.dialog.CommonDialog {
            return com.zx.common.dialog.CommonDialog(context, view, styleResId)
        }
    }


}
