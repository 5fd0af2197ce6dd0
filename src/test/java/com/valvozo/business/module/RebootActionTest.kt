/*
 * Checks the reboot action. Starting from a business page above a HostActivity, routing to
 * /action/reboot must finish both activities. It must also leave an alarm whose pending intent
 * targets SplashActivity, and kill the current process. ModulePages.start sets up page routing
 * inside the test. Killed-process records are cleared before any activity is built, so the final
 * check only sees this test's kill.
 */
package com.valvozo.business.module

import android.app.AlarmManager
import android.app.Application
import android.os.Process
import com.fenvevan.yangpijuan.android.module.splash.SplashActivity
import com.valvozo.business.Business
import com.valvozo.module.ModulePages
import com.zx.common.base.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RebootActionTest {

    /**
     * Runs after each test, even a failed one, so routing started by ModulePages.start does not
     * carry into the next test.
     */
    @After
    fun stop() = ModulePages.stop()

    @Test
    fun rebootSchedulesTheLaunchScreenEndsEveryActivityAndTheProcess() {
        ModulePages.start()
        ShadowProcess.clearKilledProcesses()
        val below = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val top = ModulePages.open("/life/mthb/business")
        // as the test page's restart button does
        Business.go("/action/reboot")
        ModulePages.idleUntil("the reboot") { top.isFinishing && below.isFinishing }

        val alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)
        // The next scheduled alarm is the one the reboot left behind. The saved intent of its
        // PendingIntent names the screen that will be launched.
        val alarm = shadowOf(alarms).nextScheduledAlarm
        assertEquals(SplashActivity::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)
        // ShadowProcess only records the kill, so the test JVM keeps running and can assert on it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
