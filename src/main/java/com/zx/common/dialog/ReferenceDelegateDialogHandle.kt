/*
 * Forwards dismiss to a weakly held delegate handle; once that delegate is collected, dismiss does
 * nothing.
 */
package com.zx.common.dialog

import java.lang.ref.WeakReference

internal class ReferenceDelegateDialogHandle(delegate: DialogHandle) : DialogHandle {
    private val delegateRef = WeakReference(delegate)

    override fun dismiss() {
        delegateRef.get()?.dismiss()
    }
}
