package app.common.core.dialog

/**
 * Queues dialogs for one owner: [create] runs the builder and queues the dialog it describes;
 * the returned scope cancels it (dismissing it if it is showing).
 */
interface DialogManager {
    fun <T : IDialog> create(builder: suspend DialogBuilder<T>.() -> (suspend () -> T)): DialogScope

    fun cancel(vararg scopes: DialogScope)
}

/**
 * The manager given when none can be made for an owner: nothing is ever shown.
 */
object NoOpDialogManager : DialogManager {
    override fun <T : IDialog> create(builder: suspend DialogBuilder<T>.() -> (suspend () -> T)): DialogScope =
        DialogScope().also { it.cancel() }

    override fun cancel(vararg scopes: DialogScope) {
        scopes.forEach { it.cancel() }
    }
}

/**
 * Whether the owner's queue is held (paused) or over (destroyed).
 */
class DialogState(var paused: Boolean, var destroyed: Boolean)
