/*
 * Checks viewToBitmap on a view that was never attached or laid out. The bitmap takes its 40 by 30
 * size from the view's layout params and uses the requested ARGB_8888 config. The draw, detach and
 * attach actions each run on the main thread, in that order.
 */
package com.zx.common.utils

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewToBitmapTest {
    @Test
    fun aViewNotLaidOutIsMeasuredToItsLayoutSizeWithItsHooksOnTheMainThreadInOrder() {
        val view = View(RuntimeEnvironment.getApplication()).apply { layoutParams = ViewGroup.LayoutParams(40, 30) }
        val hooks = mutableListOf<String>()
        // Each hook appends its label plus true or false for whether it ran on the main looper, so
        // beforeMeasuretrue means the draw action ran on the main thread.
        fun hook(name: String): suspend (View) -> Unit = { hooks += name + (Looper.myLooper() == Looper.getMainLooper()) }
        // Runs on Dispatchers.IO so this thread, which owns the main looper, stays free to idle it
        // while the hooks run there.
        val result = GlobalScope.async(Dispatchers.IO) {
            viewToBitmap(view) {
                setDrawAction(hook("beforeMeasure"))
                setDetachAction(hook("afterMeasure"))
                setAttachAction(hook("afterLayout"))
                setBitmapConfig(Bitmap.Config.ARGB_8888)
            }
        }
        // The main looper is pumped until the job completes, so runBlocking then only collects a
        // result that is already there.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val bitmap = runBlocking { result.await() }!!
        assertEquals(40 to 30, bitmap.width to bitmap.height)
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.config)
        assertEquals(listOf("beforeMeasuretrue", "afterMeasuretrue", "afterLayouttrue"), hooks)
    }
}
