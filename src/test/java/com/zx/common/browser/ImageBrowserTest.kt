/*
 * Builds an ImageBrowser from a host activity and replays the intent that show started. The test
 * checks that the numeric indicator of the opened browser reads position over count, and that the
 * chosen image went through the image engine.
 */
package com.zx.common.browser

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.zx.common.browser.model.ImageBrowserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageBrowserTest {
    @Test
    fun theBrowserOpensAtTheChosenImageAndLoadsItThroughTheEngine() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loaded = mutableListOf<Any>()
        ImageBrowser.create(host)
            .setImageList(arrayListOf("a", "b", "c"))
            .setPosition(1)
            .setImageEngine { _, url, _ -> loaded += url }
            .setIndicatorType(ImageBrowserConfig.IndicatorType.INDICATOR_NUMBER)
            .show(null)
        // show only starts the browser activity. Robolectric does not launch it, so the recorded
        // intent builds it here.
        val intent = shadowOf(host).nextStartedActivity
        val browser = Robolectric.buildActivity(ImageBrowserActivity::class.java, intent).setup().get()
        val root = browser.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        // The indicator is the second child of the browser's root layout.
        assertEquals("2/3", (root.getChildAt(1) as TextView).text.toString())
        assertTrue("b" in loaded)
    }
}
