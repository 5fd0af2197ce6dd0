/*
 * Builds an AlertDialog around a given view and style; the init block attaches the view, turns off
 * cancel on outside touch and, for the bottom style, makes the window a full-width sheet at the
 * bottom. Click helpers run their listener and then dismiss, and showAutoDismiss shows the dialog
 * and then schedules a guarded dismiss.
 */
package com.zx.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.zx.common.R
import com.zx.common.utils.ExtensionsUtils

open class CommonDialog(
    context: Context, view: View, @StyleRes style: Int
) : AlertDialog(context, style) {
    /**
     * Returns this for chaining; a null view leaves the dialog as it is, and otherwise every click
     * runs listener before dismissing.
     */
    fun setViewClickListener(
        view: View?, listener: () -> Unit = {}
    ): CommonDialog {
        if (view != null) {
            view.setOnClickListener {
                listener()
                this.dismiss()
            }
        }
        return this
    }

    fun showAutoDismiss(autoDismissDelay: Long): CommonDialog {
        super.show()
        // A delay of zero or less shows the dialog with no automatic dismiss; the isShowing check
        // skips dismiss if the dialog was already closed.
        if (autoDismissDelay > 0) {
            ExtensionsUtils.postDelayed(this, autoDismissDelay) {
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }
        return this
    }

    companion object {
        private var transparentStyle = R.style.CommonTransparentDialog
        private var bottomStyle = R.style.CommonBottomDialog
        fun create(context: Context, view: View, @StyleRes style: Int): CommonDialog {
            return CommonDialog(context, view, style)
        }

        fun getTransparentStyle(): Int {
            return transparentStyle
        }
    }

    init {
        setView(view)
        setCanceledOnTouchOutside(false)
        // Only this exact style value gets the bottom layout; padding is cleared so the
        // MATCH_PARENT width fills the window.
        if (style == bottomStyle) {
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setGravity(Gravity.BOTTOM)
            val wlp = window?.attributes
            wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = wlp
            window?.setWindowAnimations(R.style.CommonBottomDialogAnim)
        }
    }
}
