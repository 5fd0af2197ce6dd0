package com.zx.common.dialog

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

/**
 * One queued dialog of a LayerDialogStore, ordered by its environment (priority, then creation
 * time); dialogs with the same id are the same dialog. show() builds the dialog, shows it and
 * returns once it is closed, so a store shows one dialog at a time. While the component's lifecycle
 * is stopped the dialog is taken down and parked in the store; it is queued again on start.
 */
internal class LifecycleDialog(
    val factory: DialogFactory,
    val environment: Environment,
    val store: LayerDialogStore,
) : DialogHandle, Comparable<LifecycleDialog>, DefaultLifecycleObserver {
    val id: String = environment.id

    /**
     * timestamp() of the last show, 0 before the first.
     */
    var lastTimestamp = 0L
        private set

    @Volatile
    var isCancelled = false
        private set

    private var paused = false

    private var dialog: IDialog? = null

    private val lifecycle: Lifecycle
        get() = environment.lifecycleOwner.lifecycle

    suspend fun show() {
        val state = lifecycle.currentState
        if (isCancelled || state == Lifecycle.State.DESTROYED) {
            finish()
            return
        }
        paused = false
        lifecycle.addObserver(this)
        if (state == Lifecycle.State.CREATED) {
            park()
            return
        }
        val dialog = store.createDialog(factory, environment, this)
        if (dialog == null || isCancelled) {
            finish()
            return
        }
        this.dialog = dialog
        lastTimestamp = timestamp()
        val shownAt = SystemClock.uptimeMillis()
        dialog.show()
        // A timeout above zero closes the dialog after that many milliseconds on screen.
        val timeout = environment.timeout
        while (!isCancelled && !paused && dialog.isShowing) {
            if (timeout > 0 && SystemClock.uptimeMillis() - shownAt >= timeout) {
                dialog.dismiss()
                break
            }
            delay(POLL_MILLIS)
        }
        this.dialog = null
        if (!paused) {
            finish()
        }
    }

    /**
     * Cancels this dialog when it carries tag.
     */
    fun cancel(tag: String) {
        if (environment.tag == tag) {
            dismiss()
        }
    }

    override fun dismiss() {
        isCancelled = true
        dialog?.dismiss()
        finish()
    }

    override fun onStop(owner: LifecycleOwner) {
        dialog?.let {
            park()
            it.dismiss()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (paused) {
            lifecycle.removeObserver(this)
            store.resume(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    private fun park() {
        paused = true
        store.pause(this)
    }

    private fun finish() {
        lifecycle.removeObserver(this)
        store.removeDialog(this)
    }

    override fun compareTo(other: LifecycleDialog): Int = environment.compareTo(other.environment)

    override fun equals(other: Any?): Boolean = other is LifecycleDialog && other.id == id

    override fun hashCode(): Int = id.hashCode()

    private companion object {
        const val POLL_MILLIS = 100L
    }
}
