package app.common.core.dialog

/**
 * A dialog the [DialogManager] queue can show: shown once, dismissed by the user or the queue,
 * and telling the queue when it is gone.
 */
interface IDialog {
    fun show()

    fun dismiss()

    fun setOnDismissListener(listener: () -> Unit)
}
