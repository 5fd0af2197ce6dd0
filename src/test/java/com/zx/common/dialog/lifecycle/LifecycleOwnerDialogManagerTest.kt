/*
 * Drives the dialog manager of a real host activity through one scenario. Dialogs queued while
 * another is showing wait, and the highest-priority waiting dialog shows next. Nothing new shows
 * while the host is paused, and cancelled requests never show. FakeDialog records each show into a
 * shared list and calls the dismiss listener set on it, so the list gives the order the manager
 * chose. idle() drains posted main-thread work before each check.
 */
package com.zx.common.dialog.lifecycle

import android.app.Application
import android.os.Looper
import app.common.core.dialog.IDialog
import com.zx.common.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class FakeDialog(private val name: String, private val shown: MutableList<String>) : IDialog {
    var showing = false
    private var onDismiss: (() -> Unit)? = null
    override fun show() { showing = true; shown += name }
    /**
     * The listener fires only when a showing dialog is dismissed, so a second dismiss, or one
     * before show, does not tell the manager twice.
     */
    override fun dismiss() { if (showing) { showing = false; onDismiss?.invoke() } }
    override fun setOnDismissListener(listener: () -> Unit) { onDismiss = listener }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleOwnerDialogManagerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dialogsShowOneAtATimeByPriorityHeldWhilePausedAndCancelledByTheirScope() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val manager = LifecycleOwnerDialogManager.getOrCreate(host.get())
        val shown = mutableListOf<String>()
        val dialogs = mutableMapOf<String, FakeDialog>()
        // Each call queues one request. The factory lambda is the block's last expression, wrapped
        // in parentheses so it is not read as a trailing lambda of the line above. It files each
        // dialog it makes under its name so the test can dismiss it later.
        fun queue(name: String, level: Int) = manager.create<FakeDialog> {
            priority = level
            key = name
            ({ FakeDialog(name, shown).also { dialogs[name] = it } })
        }
        queue("first", 1)
        idle()
        queue("low", 1)
        queue("high", 5)
        // These are queued while first is still showing, so low, high and dropped all wait.
        // dropped has the top priority but is cancelled before first closes.
        val dropped = queue("dropped", 9)
        idle()
        assertEquals(listOf("first"), shown)
        dropped.cancel()
        dialogs.getValue("first").dismiss()
        idle()
        // With dropped gone, high (5) beats low (1), even though low was queued first.
        assertEquals(listOf("first", "high"), shown)
        host.pause()
        dialogs.getValue("high").dismiss()
        idle()
        // low stays queued while the host is paused; the resume below lets it show.
        assertEquals(listOf("first", "high"), shown)
        host.resume()
        idle()
        assertEquals(listOf("first", "high", "low"), shown)
        val last = queue("last", 1)
        idle()
        // last is cancelled through the manager rather than its own handle, and after low closes
        // nothing else shows.
        manager.cancel(last)
        dialogs.getValue("low").dismiss()
        idle()
        assertEquals(listOf("first", "high", "low"), shown)
        host.destroy()
        assertFalse(dialogs.getValue("low").showing)
    }
}
