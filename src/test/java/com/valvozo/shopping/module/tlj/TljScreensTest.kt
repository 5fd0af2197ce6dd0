/*
 * Checks the gift-money pages against BackendServer: buying the pass, searching from the history
 * page, exchanging a goods' red packet from its info dialog, appealing a record, and retrying a
 * failed load-more. State is seeded through BackendServer.state, or through the shopping Retrofit
 * API inside the openSignedIn block. Results are read back from that state as well as from the
 * views. Rows are found by text with viewsOf, and visible RecyclerViews are scrolled 300 px at a
 * time until a row appears.
 */
package com.valvozo.shopping.module.tlj

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.shopping.loadMoreFailsThenAsksAgain
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.shopping.openSignedIn
import com.valvozo.shopping.shows
import com.valvozo.shopping.viewsOf
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.epoxy.TaoLiJinGoodsItemView
import com.valvozo.shopping.epoxy.detail.GoodsInfoCouponView
import com.valvozo.shopping.epoxy.tlj.RecordTljItemView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TljScreensTest {

    @Test
    fun purchaseShowsThePassAndItsRulesAndThePayStandInLeavesTheOrderUnpaid() {
        val activity = openSignedIn("/shopping/tlj_pay")
        val title = settle { activity.findViewById<TextView>(R.id.life_tlj_purchase_buy_title)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("淘礼金", title.text.toString())
        assertEquals("9.9", activity.findViewById<TextView>(R.id.life_tlj_purchase_buy_money).text.toString())
        assertEquals("什么是淘礼金", activity.findViewById<TextView>(R.id.shopping_tlj_rule_title0).text.toString())
        // The order count is taken before the tap, so any order past it is the one the tap made.
        val orders = BackendServer.state.payOrders.size
        activity.findViewById<View>(R.id.life_tlj_purchase_btn).performClick()
        // Waits until the list has grown, then takes the last entry as the new order.
        val order = settle { BackendServer.state.payOrders.takeIf { it.size > orders }?.last() }
        // The new order carries buyType "1" and is left unpaid.
        assertEquals("1", order["buyType"].asString)
        assertFalse(order["paid"].asBoolean)
        // the pay stand-in cancels: the page says so and no success view replaces the purchase
        assertEquals("支付已取消", settle { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.findViewById<View>(R.id.life_tlj_purchase_layout).visibility == View.VISIBLE)
    }

    @Test
    fun searchFromTheHistoryPageListsTheMatchingGoods() {
        val activity = openSignedIn("/shopping/TLJSearchHistory")
        val history = activity.shows<TaoLiJinSearchHistoryFragment>()
        settle { texts(history.view).takeIf { it.containsAll(listOf("T恤", "耳机")) } }
        // The history tags waited for above do not include the word typed here, so finding it
        // later shows the search added it.
        history.requireView().findViewById<EditText>(R.id.etSearch).setText("手机壳")
        history.requireView().findViewById<View>(R.id.btnSearch).performClick()
        val found = settle { texts(activity.shows<TaoLiJinSearchFragment>().view).takeIf { it.any { t -> t.contains("手机壳防摔透明") } } }
        // A goods of another category missing from the results shows that the list is filtered by
        // the word.
        assertFalse(found.toString(), found.any { it.contains("纯棉短袖T恤男夏季") })
        // back on the history page, rebuilt, the word searched is among its tags
        activity.onBackPressed()
        // After going back, the history page has a new view, and its historyFlow texts must
        // include the searched word.
        settle { texts(activity.shows<TaoLiJinSearchHistoryPageFragment>().view?.findViewById(R.id.historyFlow)).takeIf { "手机壳" in it } }
    }

    @Test
    fun goodsOfTheListOpenTheirInfoWhoseRedPacketIsExchangedForTheLink() {
        val activity = openSignedIn("/shopping/tljGoodsList", "type" to "")
        // When the row is absent, null.also scrolls every visible list down 300 px and still
        // yields null, so settle tries again against the newly bound rows.
        settle { viewsOf<TaoLiJinGoodsItemView>(activity.window.decorView).firstOrNull { "手机壳防摔透明" in texts(it) }
            // one row under another, the list is scrolled down to it as a person would
            ?: null.also { viewsOf<RecyclerView>(activity.window.decorView).filter { it.isShown }.forEach { it.scrollBy(0, 300) } } }.performClick()
        // Tapping the row opens the info page, which shows returns.
        val info = activity.shows<TaoLiJinGoodsInfoFragment>()
        // The same scroll-and-retry search, here within the info page's views, for the coupon row.
        settle { viewsOf<GoodsInfoCouponView>(info.view).firstOrNull { "礼金红包" in texts(it) }
            ?: null.also { viewsOf<RecyclerView>(info.view!!).filter { it.isShown }.forEach { it.scrollBy(0, 300) } } }.performClick()
        // The latest showing dialog is the one the coupon row opened.
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // the dialog's red packet row shows the red packet, not the goods' price
        assertEquals(listOf("礼金红包", "兑换后当天有效，过期无效", "¥1.38"), texts(dialog.findViewById(R.id.layoutRedPacket)))
        // Confirming exchanges the packet; the coupon button becoming visible marks the exchange
        // as done.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        settle { dialog.findViewById<View>(R.id.btnCoupon).takeIf { it.visibility == View.VISIBLE } }
        // the red packet (the goods' gift money) is spent on the goods
        val record = BackendServer.state.tljRecords.last()
        // The last record holds goods id 1005 and packet 1.38, the amount the dialog showed as
        // ¥1.38; the pair makes a failure report both fields.
        assertEquals("1005" to "1.38", record["goodsId"].asString to record["hbPrice"].asString)
    }

    @Test
    fun anOpenRecordIsAppealedAndShowsTheRefund() {
        // Seeds one exchange record through the shopping API before the record page is checked.
        val activity = openSignedIn("/shopping/tlj_record") {
            // runBlocking waits for the API call and uses the same id, title, price 6.9 and packet
            // 1.38 as the exchange test.
            runBlocking { Business.shoppingRetrofit.create(Api::class.java).exchangeTlj("1005", "手机壳防摔透明", "", "6.9", "1.38") }
        }
        val record = settle { viewsOf<RecordTljItemView>(activity.window.decorView).firstOrNull { "手机壳防摔透明" in texts(it) } }
        // apply asserts that the appeal button is visible before it is clicked.
        record.findViewById<View>(R.id.tvApply).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        // no order of the goods: the red packet goes back
        settle { viewsOf<RecordTljItemView>(activity.window.decorView).firstOrNull { "申诉成功，红包金额已退回账户" in texts(it) } }
    }

    /** The API's first use signs out a user with no stored session: let it happen before signing in. */
    private fun signIn() {
        // the app keeps the first application it is given: this test's application takes over, so its activities are tracked
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        // The manager is set up again with the test's application once its initialized flag has
        // been reset by reflection.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        ApiInterface.userDetailInfo
        logIn()
    }

    @Test
    fun aNextPageOfRecordsThatFailsLetsTheListLoadMoreAgain() {
        // One record is seeded so the list has a first page before load-more is tried.
        val activity = openSignedIn("/shopping/tlj_record") {
            runBlocking { Business.shoppingRetrofit.create(Api::class.java).exchangeTlj("1005", "手机壳防摔透明", "", "6.9", "1.38") }
        }
        settle { viewsOf<RecordTljItemView>(activity.window.decorView).firstOrNull { "手机壳防摔透明" in texts(it) } }
        // The first SmartRefreshLayout in the window is taken as the record list's.
        val refresh = viewsOf<SmartRefreshLayout>(activity.window.decorView).first()
        // The same helper drives the wph list test: a next page that fails, then a retry.
        loadMoreFailsThenAsksAgain(refresh)
    }
}
