/*
 * Checks that Dialog.showDialog builds a dialog from its factory and runs the initializer on it,
 * so the content is already set when the dialog shows. It also checks that the returned handle
 * closes the dialog. The environment is built from the root fragment of a HostActivity, so the
 * dialog belongs to a real page.
 */
package com.valvozo.business.util

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.optionalComponentEnvironmentDefaults
import com.zx.common.dialog.toEnvironment
import java.time.Duration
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
class DialogTest {
    @Test
    fun aPagesDialogIsSetUpByItsInitializerBeforeItShowsAndClosesThroughItsHandle() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // HostActivity's root fragment lives in CONTAINER. The non-null assertion fails the test
        // if no fragment was loaded there.
        val page = activity.supportFragmentManager.findFragmentById(CONTAINER)!!
        val environment = optionalComponentEnvironmentDefaults(EnvironmentProperty.create(page)).toEnvironment(activity)
        val handle = Dialog.showDialog(environment, {
            // The factory gives its content view id 7, so the initializer and the assertions can
            // both find the same TextView.
            android.app.Dialog(activity).apply { setContentView(TextView(activity).apply { id = 7 }) }
        }) {
            findView<TextView>(7)!!.text = "set up"
        }
        // The dialog only appears after the main looper runs, so 300 ms of looper time is let pass
        // before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertEquals("set up", shown.findViewById<TextView>(7).text)
        // Closing goes through the handle, not the dialog itself, so the handle's route to the
        // dialog is what gets tested.
        handle.dismiss()
        // The looper is idled again before the check, so a posted dismiss has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(shown.isShowing)
    }
}
