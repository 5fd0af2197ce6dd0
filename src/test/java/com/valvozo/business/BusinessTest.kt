/*
 * Covers two Business helpers. go opens a routed page over the top screen and getFragment builds
 * the fragment for a route. retryOnService repeats a failing block and finally lets the last
 * exception through.
 */
package com.valvozo.business

import android.app.Application
import android.widget.TextView
import com.valvozo.life.R
import com.valvozo.life.module.mthb.MeiTuanRedPacketPayResultFragment
import com.valvozo.module.ModulePages
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessTest {

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun goOpensARoutedPageOverTheTopScreenAndGetFragmentBuildsIt() {
        ModulePages.start()
        val activity = ModulePages.open("/life/mthb/business")
        // The result page is opened from outside the activity, and idleUntil waits until tvResult
        // in that activity shows the completion text.
        Business.go("/life/mthb/pay/result") { it.putArg("isSuccess", true) }
        ModulePages.idleUntil("the result page") { activity.findViewById<TextView>(R.id.tvResult)?.text?.toString() == "支付已完成" }

        var built: Any? = null
        // getFragment is suspending, so it runs in MainScope and the looper is driven until the
        // result is set.
        MainScope().launch { built = Business.getFragment("/life/mthb/pay/result") }
        ModulePages.idleUntil("the built page") { built != null }
        assertTrue(built is MeiTuanRedPacketPayResultFragment)
    }

    @Test
    fun retryOnServiceTriesOnceMoreThanItsRetriesThenLetsTheLastFailureThrough() = runBlocking {
        var calls = 0
        // Here the block fails on calls 1 and 2 and returns "ok 7" on call 3, with 7 passed in as
        // the block's argument.
        assertEquals("ok 7", Business.retryOnService(2, 7) { calls++; if (calls < 3) error("down") else "ok $it" })
        calls = 0
        // Here every call fails, and the exception that escapes is the last one, whose message
        // carries the final call count of 3.
        val last = runCatching { Business.retryOnService(1, 7) { calls++; error("down $calls") } }.exceptionOrNull()
        assertEquals("down 3", last?.message)
    }
}
