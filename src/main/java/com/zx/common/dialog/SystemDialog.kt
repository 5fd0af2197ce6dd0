/*
 * Adapts an android.app.Dialog to IDialog by forwarding show, dismiss and isShowing straight to
 * it, while environment and handle are only held.
 */
package com.zx.common.dialog

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * android.app.Dialog
 */
internal class SystemDialog(
    val dialog: Dialog,
    val environment: Environment,
    val handle: DialogHandle,
) :
    IDialog, DefaultLifecycleObserver {
    override fun dismiss() {
        dialog.dismiss()
    }

    override val isShowing: Boolean
        get() = dialog.isShowing

    override fun show() {
        dialog.show()
    }
}
