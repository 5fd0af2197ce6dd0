/*
 * Checks that a click action set through NullableActionViewHolder runs on the main thread. The
 * view is added to the host's container so it sits in an activity's view tree. The main looper is
 * idled after the click so any posted work runs before the recorded thread is compared.
 */
package com.zx.common.utils

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionViewHolderTest {
    @Test
    fun aClickOnAViewWithALifecycleOwnerRunsItsActionOnTheMainThread() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val view = View(activity)
        activity.findViewById<FrameLayout>(CONTAINER).addView(view)
        var thread: Thread? = null
        NullableActionViewHolder(view).click { thread = Thread.currentThread() }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, thread)
    }
}
