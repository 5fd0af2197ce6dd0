/*
 * Checks DialogManager's queue for dialogs asked for by a page in HostActivity. Only one dialog
 * shows at a time, and the lowest priority number among those waiting goes next. A paused channel
 * holds its dialogs until resumed. Stopping the activity takes the dialog down, and starting it
 * rebuilds the dialog. Cancelling by tag drops both the shown and the queued dialogs with that
 * tag. shown records each call of a dialog factory, so a dialog built twice appears twice.
 */
package com.zx.common.dialog

import android.app.Application
import android.app.Dialog
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogQueueTest {
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup()
    private val activity = host.get()
    private val page = activity.supportFragmentManager.findFragmentById(CONTAINER)!!
    private val shown = mutableListOf<String>()

    // as the app asks for a dialog: the page's component, queued in its activity's store
    private fun show(name: String, priority: Int = 0, tag: String = name): DialogHandle = DialogManager.show {
        component(page)
        property {
            this.priority = priority
            this.tag = tag
        }
        // The factory runs each time the dialog is shown, which is what lets a reshow be counted.
        dialog {
            shown += name
            Dialog(activity)
        }
        setLifecycleOwner(activity)
    }

    /**
     * 300 ms of looper time lets queued shows and dismissals run before each check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun dialogsShowOneAtATimeLowestPriorityFirst() {
        // "first" is alone when asked, so it shows at once despite having the largest number.
        // After it, "sooner" (1) goes before "later" (3).
        val first = show("first", priority = 5)
        show("later", priority = 3)
        show("sooner", priority = 1)
        idle()
        assertEquals(listOf("first"), shown)
        first.dismiss()
        idle()
        assertEquals(listOf("first", "sooner"), shown)
        ShadowDialog.getLatestDialog().dismiss()        // closed by the user
        idle()
        assertEquals(listOf("first", "sooner", "later"), shown)
    }

    @Test
    fun dialogsAskedTogetherFromACoroutineShowOneAfterTheOther() {
        // Both dialogs are asked within one coroutine step, and only priority 1 shows before the
        // first dismissal.
        activity.lifecycleScope.launch {
            show("first", priority = 1)
            show("second", priority = 2)
        }
        idle()
        assertEquals(listOf("first"), shown)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf("first", "second"), shown)
    }

    @Test
    fun aPausedChannelHoldsItsDialogsUntilResumed() {
        val store = DialogManager.storeOf(page)
        // Dialogs on the paused Default channel wait without being built, so the factory is not
        // called.
        store.pause(LayerChannel.Default)
        show("held")
        idle()
        assertEquals(emptyList<String>(), shown)
        store.resume(LayerChannel.Default)
        idle()
        assertEquals(listOf("held"), shown)
    }

    @Test
    fun aStoppedPageTakesItsDialogDownAndShowsItAgainOnStart() {
        show("again")
        idle()
        // Stopping closes the shown dialog. On start its factory runs again, giving a second
        // "again".
        host.pause().stop()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        host.start().resume()
        idle()
        assertEquals(listOf("again", "again"), shown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cancelByTagDropsTheShownAndTheQueuedDialogsOfThatTag() {
        show("loading", priority = 1, tag = "loading")
        show("queued loading", priority = 2, tag = "loading")
        show("other", priority = 3)
        idle()
        // Cancelling "loading" closes the shown one and drops the queued one unbuilt, so "other"
        // shows next.
        DialogManager.storeOf(page).cancel(tag = "loading")
        idle()
        assertEquals(listOf("loading", "other"), shown)
    }
}
