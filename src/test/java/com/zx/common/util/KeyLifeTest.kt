/*
 * Checks that a destroy action registered with onLife under a key for a fragment page runs once
 * when the page's view is destroyed. It does not run when the host is only paused and stopped.
 * ViewPage gives the fragment a real layout, so it has a view lifecycle to follow.
 */
package com.zx.common.util

import android.app.Application
import com.zx.common.base.BaseFragment
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.zhuanqian.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class ViewPage : BaseFragment(R.layout.ypj_fragment_splash)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyLifeTest {
    @Test
    fun aKeyedDestroyActionRunsWhenItsFragmentsViewIsDestroyed() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // Replaces the host's page so that CONTAINER holds the ViewPage looked up below.
        controller.get().replaceFragment(ViewPage())
        val page = controller.get().supportFragmentManager.findFragmentById(CONTAINER) as ViewPage
        var destroyed = 0
        onLife(page, "observer") { onDestroy { destroyed++ } }
        controller.pause().stop()
        assertEquals(0, destroyed)
        controller.destroy()
        assertEquals(1, destroyed)
    }
}
