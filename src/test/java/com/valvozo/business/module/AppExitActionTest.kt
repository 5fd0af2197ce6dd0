/*
 * Checks that routing to the exit action finishes every open activity: both the page opened for
 * the route and a HostActivity created beneath it must end up finishing.
 */
package com.valvozo.business.module

import android.app.Application
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.zx.common.base.HostActivity
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppExitActionTest {

    @Test
    fun exitActionFinishesEveryOpenActivity() {
        // a fresh app per test: let the stack manager track this one's activities, not an earlier test's
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        var below: HostActivity? = null
        // The lambda fills below with a HostActivity that is meant to sit under the routed page.
        // The var is nullable because it is only assigned inside the lambda.
        val top = openRoute("/action/exit") { below = Robolectric.buildActivity(HostActivity::class.java).setup().get() }
        // takeIf turns false into null, which is what settle's block gives while the wait is not
        // over yet. Both pages must be finishing before it returns.
        settle { (top.isFinishing && below!!.isFinishing).takeIf { it } }
        assertTrue(below!!.isFinishing)
    }
}
