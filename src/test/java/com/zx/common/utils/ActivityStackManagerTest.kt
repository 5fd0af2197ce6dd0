/*
 * Checks ActivityStackManager's tracking of activities. The last one set up is on top, a lookup by
 * class finds the matching instance, and finishing by class removes it from the top. Stopping
 * every started activity fires the background callbacks once. A second case checks that recreating
 * the only activity does not fire exit callbacks. The manager's static state is reset by
 * reflection before each case.
 */
package com.zx.common.utils

import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class FirstActivity : ComponentActivity()
class SecondActivity : ComponentActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityStackManagerTest {
    @Test
    fun tracksTheStackAndTellsWhenTheAppGoesToTheBackground() {
        // the manager keeps the first Application of the JVM; each Robolectric test has its own
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // startedCount is a static field, reset to 0 so activities started in earlier tests do not
        // keep the count above zero and hide the move to the background.
        ActivityStackManager.ActivityLifecycleCallback::class.java.getDeclaredField("startedCount")
            .apply { isAccessible = true }.setInt(null, 0)
        var background = 0
        ActivityStackManager.addBackgroundCallback { background++ }
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup()
        assertSame(second.get(), ActivityStackManager.getTopActivity())
        assertSame(first.get(), ActivityStackManager.getActivity(FirstActivity::class.java))

        // The instance is marked finishing and dropped from the top at once, before any lifecycle
        // step runs.
        ActivityStackManager.finishActivity(SecondActivity::class.java)
        assertTrue(second.get().isFinishing)
        assertSame(first.get(), ActivityStackManager.getTopActivity())

        second.pause().stop()
        first.pause().stop()
        // Two stops but one callback: only the stop that brings the started count to zero counts
        // as going to the background.
        assertEquals(1, background)
        assertTrue(ActivityStackManager.isInBackground)
    }

    @Test
    fun turningTheOnlyActivityKeepsTheAppRunning() {
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // exit() runs before the callback is added, so only an exit caused by the recreate below
        // could reach it.
        ActivityStackManager.exit()
        var exits = 0
        ActivityStackManager.addExitCallback { exits++ }
        // Recreating destroys the only activity and builds a new one, which must not count as the
        // app exiting.
        Robolectric.buildActivity(FirstActivity::class.java).setup().recreate()
        assertEquals(0, exits)
    }
}
