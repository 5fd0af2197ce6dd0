/*
 * Checks that a plain-text clip copied while an activity is started comes back with the manager's
 * marker as one extra item, and the copied text kept as item 0. First, the static state of
 * ActivityStackManager and ClipDataManager is reset by reflection and the started count is zeroed.
 * Then one activity is set up so the app counts as in the foreground.
 */
package com.zx.common.utils

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipDataManagerTest {
    @Test
    fun aClipCopiedWhileInTheForegroundGetsOneMarker() {
        val app = RuntimeEnvironment.getApplication()
        // both managers keep the first Application of the JVM; each Robolectric test has its own
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        // The static clipboardManager is cleared so one cached from an earlier test is not reused.
        ClipDataManager::class.java.getDeclaredField("clipboardManager").apply { isAccessible = true }.set(null, null)
        ActivityStackManager.init(app)
        ActivityStackManager.ActivityLifecycleCallback::class.java.getDeclaredField("startedCount")
            .apply { isAccessible = true }.setInt(null, 0)
        Robolectric.buildActivity(ComponentActivity::class.java).setup()

        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "abc"))
        // Idled so the clipboard change can be handled on the main thread before the clip is read
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        val clip = clipboard.primaryClip!!
        assertTrue(ClipDataManager.hasMarker(clip))
        // Two items: the copied text and one marker.
        assertEquals(2, clip.itemCount)
        assertEquals("abc", clip.getItemAt(0).text)
    }
}
