package com.zx.common.dialog

/**
 * What a caller keeps of a queued dialog: dismiss() closes it when shown or drops it from the queue.
 * The companion (also DialogHandle.EMPTY) is the handle of nothing.
 */
interface DialogHandle {
    fun dismiss()

    companion object : DialogHandle {
        val EMPTY: DialogHandle get() = this

        override fun dismiss() {
        }
    }
}
