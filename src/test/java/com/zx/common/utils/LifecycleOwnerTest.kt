/*
 * Checks the launch helpers on a lifecycle owner: launchMain runs its block on the main thread and
 * launchBackground runs its block on another thread.
 */
package com.zx.common.utils

import android.app.Application
import android.os.Looper
import com.zx.common.base.HostActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleOwnerTest {
    @Test
    fun launchMainRunsOnTheMainThread() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var thread: Thread? = null
        activity.launchMain { thread = Thread.currentThread() }
        // Idling the main looper runs launchMain's block before the recorded thread is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun launchBackgroundRunsOffTheMainThread() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var thread: Thread? = null
        // Idling the main looper does not drive a background thread, so the test waits on a latch
        // for up to 5 seconds and fails if it is never counted down.
        val done = CountDownLatch(1)
        activity.launchBackground {
            thread = Thread.currentThread()
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // thread is written before countDown, and countDown happens-before await returns, so the
        // write is visible here.
        assertNotSame(Looper.getMainLooper().thread, thread)
    }
}
