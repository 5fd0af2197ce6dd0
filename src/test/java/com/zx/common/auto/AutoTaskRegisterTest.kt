/*
 * Checks that an AutoTask registered with AutoTaskRegister hears the app lifecycle through
 * ActivityStackManager. One activity's setup, an attached fragment, then pause and stop must give
 * "launch", "front", "fragment" and "background", in that order. Static state left in
 * ActivityStackManager by earlier tests is reset by reflection first.
 */
package com.zx.common.auto

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher
import com.zx.common.utils.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Appends one word per callback, so the order of calls can be compared as a list.
 */
class RecordingTask : AutoTask() {
    val events = mutableListOf<String>()
    override fun onAppLaunch(app: Application, holder: TaskHolder) { events += "launch" }
    override fun onAppToFront(app: Application) { events += "front" }
    override fun onAppToBackground(app: Application) { events += "background" }
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { events += "fragment" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoTaskRegisterTest {
    // launching hooks the shared start-up dispatcher to this test's task holder
    @After
    fun unhookDispatcher() = AppStartTaskDispatcher.getInstance().setOnTaskStartCallback(null)

    @Test
    fun aRegisteredTaskFollowsTheAppAndItsFragments() {
        val task = RecordingTask()
        // The task is registered before init, so init's launch callback already reaches it.
        AutoTaskRegister.registerTask(task)
        // the manager keeps the first Application of the JVM; each Robolectric test has its own
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // startedCount is static. Setting it to 0 makes this activity's start count as the app
        // coming to the front.
        ActivityStackManager.ActivityLifecycleCallback::class.java.getDeclaredField("startedCount")
            .apply { isAccessible = true }.setInt(null, 0)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(Fragment(), "f").commitNow()
        // Stopping the only started activity brings the count back to zero, which is reported as
        // the app going to the background.
        controller.pause().stop()
        assertEquals(listOf("launch", "front", "fragment", "background"), task.events)
    }
}
