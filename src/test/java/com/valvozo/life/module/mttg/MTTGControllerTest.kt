/*
 * Fetches the group-buy info from the life API after signing in and binds it with `MTTGController`
 * in an `EpoxyRecyclerView` inside a `HostActivity` container. The test checks that the coupon
 * texts and the info's title and subtitle are shown. A tap on the first button must then start a
 * view intent for the info's `cashBackUrl`.
 */
package com.valvozo.life.module.mttg

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valvozo.business.Business
import com.valvozo.life.R
import com.valvozo.life.api.Api
import com.valvozo.life.logIn
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.module.ModulePages
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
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
class MTTGControllerTest {

    /**
     * Stops the server after the test, even when it fails.
     */
    @After
    fun stop() = ModulePages.stop()

    @Test
    fun groupBuyShowsTheServersCouponAndCashBackOpensItsLinkInTheBrowser() {
        ModulePages.start()
        logIn()
        // `runBlocking` calls the suspend API directly, and `result!!` fails the test if the
        // server sends no result.
        val info = runBlocking { Business.lifeRetrofit.create(Api::class.java).getMeiTuanInfo() }.result!!
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity)
        // `MATCH_PARENT` on both sides gives the list a size to lay its rows out in.
        activity.findViewById<ViewGroup>(CONTAINER).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // `setInfo` runs before the controller is attached, so the controller's first build
        // already holds the info.
        list.setController(MTTGController().also { it.setInfo(info) })

        // The subtitle appearing shows that the models are bound.
        val shown = settle { texts(list).takeIf { it.contains(info.subtitle) } }
        assertTrue(shown.toString(), shown.containsAll(listOf("美团", "领团购券", info.title)))
        list.findViewById<View>(R.id.btnFirst).performClick()
        // The intent the tap started; a null here fails the test on `.action`.
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(info.cashBackUrl, browser.dataString)
    }
}
