/*
 * Checks that ToastUtil shows queued texts in order through one Toast object. After two calls, two
 * shows are recorded, the latest text is the second, and every recorded show is the same toast
 * instance.
 */
package com.zx.common.utils

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastUtilTest {
    @Test
    fun queuedToastsReuseOneToastAndShowTheLatestText() {
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // Polls up to 100 times with 10 ms sleeps, returning once the shown count reaches count.
        // If it never does, it returns anyway and the asserts that follow fail.
        fun waitFor(count: Int) = repeat(100) {
            if (ShadowToast.shownToastCount() >= count) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        ToastUtil.showToast("first")
        waitFor(1)
        assertEquals("first", ShadowToast.getTextOfLatestToast())
        ToastUtil.showToast("second")
        waitFor(2)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("second", ShadowToast.getTextOfLatestToast())
        // distinct() leaving one entry means both shows used the same Toast object.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).shownToasts.distinct().size)
    }
}
