package com.zx.common.dialog

/**
 * The placeholder DialogStore.pause queues: it shows nothing and stays "showing" until it is
 * cancelled, which holds back every dialog behind it.
 */
internal class SignalDialog : IDialog {
    override var isShowing = false
        private set

    override fun show() {
        isShowing = true
    }

    override fun dismiss() {
        isShowing = false
    }
}
