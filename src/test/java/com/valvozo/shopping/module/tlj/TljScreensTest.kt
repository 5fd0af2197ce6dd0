package com.valvozo.shopping.module.tlj

import android.app.Application
import android.view.View
import android.widget.TextView
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.valvozo.server.BackendServer
import com.valvozo.shopping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
