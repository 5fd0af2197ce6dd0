package com.valvozo.shopping.module.tlj

import android.app.Application
import android.view.View
import android.widget.TextView
import com.valvozo.common.ApiInterface
import com.zx.common.utils.ActivityStackManager
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.server.BackendServer
import com.valvozo.shopping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TljScreensTest {

    @Test
    fun purchaseShowsThePassAndItsRulesAndThePayStandInLeavesTheOrderUnpaid() {
        val activity = openRoute("/shopping/tlj_pay") { logIn() }
        val title = settle { activity.findViewById<TextView>(R.id.life_tlj_purchase_buy_title)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("淘礼金", title.text.toString())
        assertEquals("9.9", activity.findViewById<TextView>(R.id.life_tlj_purchase_buy_money).text.toString())
        assertEquals("什么是淘礼金", activity.findViewById<TextView>(R.id.shopping_tlj_rule_title0).text.toString())
        val orders = BackendServer.state.payOrders.size
        activity.findViewById<View>(R.id.life_tlj_purchase_btn).performClick()
        val order = settle { BackendServer.state.payOrders.takeIf { it.size > orders }?.last() }
        assertEquals("1", order["buyType"].asString)
        assertFalse(order["paid"].asBoolean)
        // no success view replaces the purchase
        assertTrue(activity.findViewById<View>(R.id.life_tlj_purchase_layout).visibility == View.VISIBLE)
    }

    @Test
    fun rulePageShowsTheServerRulesAndHidesTheEmptySlots() {
        val activity = openRoute("/shopping/tlj_rule") { logIn() }
        val first = settle { activity.findViewById<TextView>(R.id.shopping_tlj_rule_title0)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("什么是淘礼金", first.text.toString())
        assertEquals("下单立减", activity.findViewById<TextView>(R.id.shopping_tlj_rule_desc0).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shopping_tlj_rule_title1).visibility)
    }

    @Test
    fun theGoodsListOfATabShowsItsGoods() {
        val activity = openRoute("/shopping/tljGoodsList", "type" to "0") { signIn() }
        val shown = settle { texts(activity.window.decorView).takeIf { it.any { t -> t.contains("手机壳防摔透明") } } }
        assertTrue(shown.toString(), shown.containsAll(listOf("纯棉短袖T恤男夏季", "¥29.9", "立即抢")))
    }

    /** The API's first use signs out a user with no stored session: let it happen before signing in. */
    private fun signIn() {
        // the app keeps the first application it is given: this test's application takes over, so its activities are tracked
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        ApiInterface.userDetailInfo
        logIn()
    }
}
