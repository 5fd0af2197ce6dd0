/*
 * Drives BaseActivity's fragment stack inside HostActivity, with PageA as the root. The tests
 * check replace, single-top reuse with new arguments, single-task return to an existing page, and
 * back navigation. They also check that activity results and permission answers reach the
 * callbacks given to ofContext and permissionOfContext. The last test has a worker thread launch
 * before the result fragment exists, and checks that the component's lock is free while the worker
 * waits on the main thread.
 */
package com.zx.common.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The container's view id is also imported by DialogQueueTest.
 */
const val CONTAINER = 0x7f0effff

class HostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        // On recreation the fragment manager restores the root itself, so it is loaded only on a
        // fresh start.
        if (savedInstanceState == null) loadRootFragment(CONTAINER, PageA())
    }
}

open class Page : BaseFragment() {
    var newBundle: Bundle? = null
    /**
     * Records the arguments given to a reused page, so a test can tell reuse from a new instance.
     */
    override fun onNewBundle(args: Bundle) { newBundle = args }
}
class PageA : Page()
class PageB : Page()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity with
     * PageA as the root.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private fun top() = activity.supportFragmentManager.findFragmentById(CONTAINER)

    @Test
    fun fragmentsStartInTheirLaunchModesAndGoBack() {
        val root = top() as PageA
        assertTrue(root.isSupportVisible())
        activity.replaceFragment(PageB())
        val b = top() as PageB
        assertTrue(b.isSupportVisible())

        activity.startFragmentWithMode(PageB().apply { arguments = Bundle().apply { putInt("n", 2) } }, 1)
        assertSame(b, top())                                   // single top: the same page, new arguments
        assertEquals(2, b.newBundle!!.getInt("n"))

        activity.startFragmentWithMode(PageA(), 2)              // single task: back to the root
        assertSame(root, top())
        activity.replaceFragment(PageB())
        // The first back pops PageB to the root. A second back with only the root left finishes
        // the activity.
        activity.onBackPressed()
        assertTrue(top() is PageA)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromAPushedPageShowsThePageItWasPushedFrom() {
        // Mode 0 puts the new page on top of the root.
        activity.startFragmentWithMode(PageB(), 0)
        val b = top() as PageB
        activity.pushFragment(PageA())
        activity.onBackPressed()
        assertSame(b, top())
    }

    @Test
    fun activityResultAndPermissionAnswersReachTheirCallbacks() {
        var result: ActivityResult? = null
        activity.ofContext().launch(Intent(activity, Activity::class.java), null) { result = it }
        // The launch is posted, so the looper runs it before the started activity is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertEquals("v", result!!.data!!.getStringExtra("k"))

        var granted: Boolean? = null
        activity.permissionOfContext().requestSinglePermission(Manifest.permission.CAMERA) { granted = it.granted }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A result of 0 is PackageManager.PERMISSION_GRANTED, which the callback sees as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        assertEquals(true, granted)
    }

    @Test
    fun aLaunchFromAWorkerBeforeTheComponentIsCreatedLeavesItsLockToTheMainThread() {
        val component = ActivityResultFragment()
        // The component is never attached to an activity, so launch cannot run on the spot from
        // this thread.
        val worker = thread(isDaemon = true) { component.launch(Intent(activity, Activity::class.java), null) {} }
        while (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(1)     // the worker waits on the main thread
        assertTrue(component.lock.tryLock(2, TimeUnit.SECONDS))             // as a result arriving there would take it
        component.lock.unlock()
        // Running the main looper lets the worker's posted launch finish, so join returns.
        shadowOf(Looper.getMainLooper()).idle()
        worker.join()
    }
}
