package app.common.core.dialog

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred

/**
 * The caller's handle on one queued dialog: what the builder left in [holder] and [extra], and
 * [cancel], which drops the dialog from the queue or dismisses it when it is showing.
 */
class DialogScope {
    var holder: Any? = null
    var extra: Any? = null

    var isCancelled = false
        private set

    private val cancelActions = mutableListOf<() -> Unit>()

    fun cancel() {
        if (isCancelled) return
        isCancelled = true
        cancelActions.toList().forEach { it() }
        cancelActions.clear()
    }

    internal fun doOnCancel(action: () -> Unit) {
        if (isCancelled) action() else cancelActions += action
    }
}

/**
 * Filled by the caller's builder block: [key] (dialogs of one key show in the order they were
 * made), [priority] (higher first; 0 takes the manager's default) and what to keep on the scope.
 */
class DialogBuilder<T : IDialog> {
    var holder: Any? = null
    var extra: Any? = null
    var scope: DialogScope? = null
    var key: String? = null
    var priority: Int = 0
    var block: (suspend () -> T)? = null

    fun build(): DialogTask<T> =
        DialogTask(key ?: DEFAULT_KEY, priority, requireNotNull(block) { "no dialog factory" })

    companion object {
        const val DEFAULT_KEY = "default"
    }
}

/**
 * One queued dialog. Tasks order by priority, higher first, then by the order they were made.
 */
class DialogTask<T : IDialog>(
    private val key: String,
    var priority: Int,
    private val factory: suspend () -> T
) : Comparable<DialogTask<*>> {

    var scope: DialogScope? = null

    private val order = counter.incrementAndGet()
    private val finished = CompletableDeferred<Unit>()
    private var dialog: T? = null

    fun key(): String = key

    /**
     * Returns once this dialog has been shown and gone, cancelled or released.
     */
    suspend fun awaitShow() {
        finished.await()
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
        finished.complete(Unit)
    }

    /**
     * Shows this dialog, then the next ones of [queue] one at a time, until the queue is empty,
     * held or over. Each task leaves the queue once it is gone.
     */
    suspend fun dispatch(queue: PriorityBlockingQueue<DialogTask<*>>, state: DialogState) {
        var task: DialogTask<*>? = this
        while (task != null && !state.paused && !state.destroyed) {
            task.showAndAwait()
            queue.remove(task)
            task = queue.peek()
        }
    }

    private suspend fun showAndAwait() {
        val scope = scope
        if (scope?.isCancelled != true) {
            val dialog = factory()
            this.dialog = dialog
            val dismissed = CompletableDeferred<Unit>()
            dialog.setOnDismissListener { dismissed.complete(Unit) }
            scope?.doOnCancel { dialog.dismiss() }
            dialog.show()
            dismissed.await()
            this.dialog = null
        }
        finished.complete(Unit)
    }

    override fun compareTo(other: DialogTask<*>): Int =
        if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)

    private companion object {
        val counter = AtomicLong()
    }
}
