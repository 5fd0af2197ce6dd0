/*
 * Robolectric tests on a 360x640 dp screen that open shopping pages by route, wait until a row
 * holding a known title is laid out, and then check where its views sit and what words they show.
 * Three private helpers turn views into window rectangles. shownAt asserts that a view is shown
 * with a nonzero size before reading its global visible rect. assertOnScreen requires that rect to
 * lie inside the root view and to cover the whole view, and assertApart fails when two rects
 * overlap. The last three tests build a single row view in a bare HostActivity and call its
 * setters directly, with no route and no server.
 */
package com.valvozo.shopping

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.Business
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TabNameValue
import com.valvozo.shopping.bean.Tabs
import com.valvozo.shopping.epoxy.GoodItemView
import com.valvozo.shopping.epoxy.TabLayoutItemView
import com.valvozo.shopping.epoxy.TaoLiJinGoodsItemView
import com.valvozo.shopping.epoxy.activity.IncentiveActivityHeaderView
import com.valvozo.shopping.epoxy.activity.IncentiveActivityOrdersDoubleInfoView
import com.valvozo.shopping.epoxy.detail.GoodsInfoCouponView
import com.valvozo.shopping.epoxy.tlj.RecordTljItemView
import com.valvozo.shopping.epoxy.vp.GoodVpItemView
import com.valvozo.shopping.epoxy.vp.VpTabViewModel_
import com.zx.common.base.HostActivity
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shopping lists' rows as a person sees them: pictures, texts side by side, buttons on screen with their words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class ShoppingRowsTest {

    /** Where [view] is drawn in its window, once it is shown and laid out with a size. */
    private fun shownAt(view: View): Rect = Rect().also {
        // Callers must pass views that have a resource id, because the failure message is built
        // from the id's entry name.
        assertTrue("${view.resources.getResourceEntryName(view.id)} is not shown", view.isShown && view.width > 0 && view.height > 0)
        // The rect is in window coordinates, so rects of views in different rows or parents can be
        // compared directly.
        view.getGlobalVisibleRect(it)
    }

    /** [view] is wholly inside its window, where a person can tap it. */
    private fun assertOnScreen(view: View) {
        val at = shownAt(view)
        val window = view.rootView
        // Every edge is checked against the root view, so a view pushed past the right edge of the
        // 360 dp screen fails here.
        assertTrue("$at outside ${window.width}x${window.height}", at.left >= 0 && at.top >= 0 && at.right <= window.width && at.bottom <= window.height)
        // The visible rect is clipped by every parent, so equal areas mean no part is cut off. For
        // example, a 100x40 px button with 10 px hidden past its parent's edge gives 90x40 = 3600
        // against 4000, and fails.
        assertEquals(view.width * view.height, at.width() * at.height())
    }

    /**
     * Rect.intersects is true only for an overlap with positive area, so two views that merely
     * share an edge count as apart.
     */
    private fun assertApart(a: View, b: View) = assertFalse("${texts(a)} covers ${texts(b)}", Rect.intersects(shownAt(a), shownAt(b)))

    @Test
    fun aGoodsRowShowsItsPictureAndItsTextsBesideItEachOnItsOwn() {
        // type goes in as an Int and platform as a String, which is why openShopping takes Any?
        // arguments.
        val activity = openShopping("/shopping/list", "name" to "T恤", "type" to 1, "platform" to "tb")
        // The block yields null until a row holding the title has a height, so rows that are bound
        // but not yet laid out are passed over.
        val row = settle { viewsOf<GoodItemView>(activity.window.decorView).firstOrNull { "纯棉短袖T恤男夏季" in texts(it) && it.height > 0 } }
        val image = row.findViewById<View>(R.id.image)
        // 96 dp converted by the display density, with 1 px tolerance: at density 2.0 the picture
        // must be 192 ± 1 px wide.
        assertEquals(row.resources.displayMetrics.density * 96, image.width.toFloat(), 1f)
        val shown = listOf(R.id.tvShopName, R.id.tvTitle, R.id.tvCoupon, R.id.tvSoldCount, R.id.tvPrice, R.id.tvOriginalPrice,
            R.id.tvCommission, R.id.tvUpMoney).map { row.findViewById<TextView>(it) }
        // Each text must start at or to the right of the picture's right edge, so none is drawn
        // over it.
        shown.forEach { assertTrue(shownAt(it).left >= shownAt(image).right) }
        // drop(i + 1) pairs each view only with the ones after it, so every unordered pair is
        // checked once, which is 28 checks for the eight texts.
        shown.forEachIndexed { i, a -> shown.drop(i + 1).forEach { b -> assertApart(a, b) } }
    }

    @Test
    fun aTljRecordsAppealButtonIsOnScreenWithItsWord() {
        // The record is created in the block that openSignedIn runs after logIn and before the
        // page opens, so the first load of the list already holds it. runBlocking holds the test
        // until the exchange returns.
        val activity = openSignedIn("/shopping/tlj_record") {
            runBlocking { Business.shoppingRetrofit.create(Api::class.java).exchangeTlj("1005", "手机壳防摔透明", "", "6.9", "1.38") }
        }
        val record = settle { viewsOf<RecordTljItemView>(activity.window.decorView).firstOrNull { "手机壳防摔透明" in texts(it) && it.height > 0 } }
        val appeal = record.findViewById<TextView>(R.id.tvApply)
        assertEquals("申诉", appeal.text.toString())
        assertOnScreen(appeal)
        // The appeal button and the time text share the record's row, so the button is also
        // checked against the time.
        assertApart(appeal, record.findViewById(R.id.tvTime))
    }

    @Test
    fun aTljGoodsRowsGrabButtonIsOnScreen() {
        // type is passed as an empty string.
        val activity = openSignedIn("/shopping/tljGoodsList", "type" to "")
        val row = settle { viewsOf<TaoLiJinGoodsItemView>(activity.window.decorView).firstOrNull { "立即抢" in texts(it) && it.height > 0 } }
        val grab = row.findViewById<TextView>(R.id.tvFlag)
        assertEquals("立即抢", grab.text.toString())
        assertOnScreen(grab)
        assertApart(grab, row.findViewById(R.id.tvPrice))
    }

    @Test
    fun aVipshopRowsShareButtonIsOnScreenWithItsWord() {
        val activity = openSignedIn("/shopping/wph")
        // The page's list is taken as the first RecyclerView with more than two items, so a list
        // that is still empty or only has its header is skipped.
        val list = settle { viewsOf<RecyclerView>(activity.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 2 } }
        val adapter = list.adapter as EpoxyControllerAdapter
        // This finds the position of the first channel selector model. Scrolling it to the top
        // with offset 0 shows the channel buttons, with the goods rows below them.
        val tab = (0 until adapter.itemCount).first { adapter.getModelAtPosition(it) is VpTabViewModel_ }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab, 0)
        // the channel selector names its two channels
        assertEquals(listOf("精选", "特卖"), listOf(R.id.btnFirst, R.id.btnSecond).map { activity.findViewById<TextView>(it).text.toString() })
        // The search covers only the list's subtree, not the whole window.
        val row = settle { viewsOf<GoodVpItemView>(list).firstOrNull { "羊毛围巾女冬季" in texts(it) && it.height > 0 } }
        val share = row.findViewById<TextView>(R.id.tvShare)
        assertEquals("分享", share.text.toString())
        assertOnScreen(share)
        assertApart(share, row.findViewById(R.id.tvTitle))
    }

    @Test
    fun aTljGoodsInfosRedPacketRowShowsItsNameTermsAndAmount() {
        // The coupon row sits below the goods' picture, so on a 640 dp screen it is found only
        // after the lists have been scrolled down.
        val activity = openSignedIn("/shopping/tljGoodsInfo", "platform" to "tb", "id" to "1005")
        // under the goods' picture: the list is scrolled until the row is wholly shown, as a person would
        val coupon = settle { viewsOf<GoodsInfoCouponView>(activity.window.decorView).firstOrNull { "礼金红包" in texts(it) && it.height > 0 }
            ?.takeIf { Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
            ?: null.also { viewsOf<RecyclerView>(activity.window.decorView).filter { it.isShown }.forEach { it.scrollBy(0, 100) } } }
        // The name, the terms and the get button must each be wholly on screen, and no two of them
        // may overlap.
        val views = listOf(R.id.tvCouponName, R.id.tvCouponUseCondition, R.id.btnGetCoupon).map { coupon.findViewById<View>(it) }
        views.forEach { assertOnScreen(it) }
        views.forEachIndexed { i, a -> views.drop(i + 1).forEach { b -> assertApart(a, b) } }
    }

    @Test
    fun theIncentiveActivitysRankButtonRuleLinkAndOrderCellsAreOnScreen() {
        val activity = openSignedIn("/shopping/april/activity", "type" to "1")
        // The header is picked by a text that starts with the rank label, because the rank number
        // after it varies.
        val header = settle { viewsOf<IncentiveActivityHeaderView>(activity.window.decorView).firstOrNull { it.height > 0 && texts(it).any { t -> t.startsWith("我的当前排名") } } }
        assertOnScreen(header.findViewById(R.id.tvRank))
        assertOnScreen(header.findViewById(R.id.viewRule))
        // single() fails if there are no order views or more than one.
        val orders = viewsOf<IncentiveActivityOrdersDoubleInfoView>(activity.window.decorView).single()
        val cells = listOf(R.id.tvLeftTitle, R.id.tvLeftDesc, R.id.tvRightTitle, R.id.tvRightDesc).map { orders.findViewById<TextView>(it) }
        // cells[0] and cells[2] are the two titles, and cells[1] and cells[3] are their values.
        assertEquals(listOf("我的订单", "我的排名"), listOf(cells[0], cells[2]).map { it.text.toString() })
        // The left value must end with the order-count unit, and the right value only has to be
        // non-empty.
        assertTrue(cells[1].text.endsWith("单") && cells[3].text.isNotEmpty())
        cells.forEach { assertOnScreen(it) }
        cells.forEachIndexed { i, a -> cells.drop(i + 1).forEach { b -> assertApart(a, b) } }
    }

    @Test
    fun aGoodsRowWithoutAShopNameShowsOnlyThePlatformIcon() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // refreshShopName is called explicitly after the fields are set, so the text is built from
        // platform "tb" and a null shop name.
        val row = GoodItemView(host).apply { platform = "tb"; shopName = null; refreshShopName() }
        // The expected text is exactly two spaces, so nothing from the null name is printed beside
        // the icon.
        assertEquals("  ", row.findViewById<TextView>(R.id.tvShopName).text.toString())
    }

    @Test
    fun aVipshopRowWithoutAShopNameOrPriceShowsNoNull() {
        // ActivityStackManager is initialised with this test's application before the row is
        // built.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val row = GoodVpItemView(host).apply { setShopName(null); setCouponEndPrice(null) }
        assertEquals("", row.findViewById<TextView>(R.id.tvShopName).text.toString())
        // With a null price, only the currency sign is left.
        assertEquals("¥", row.findViewById<TextView>(R.id.tvPrice).text.toString())
    }

    @Test
    fun aTabRowGivenNoTabsKeepsItsTabsSelectable() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val row = TabLayoutItemView(host)
        // Two tabs are set first, then an empty Tabs is set over them.
        row.setTabs(Tabs(listOf(TabNameValue("推荐", "1", 0), TabNameValue("女装", "2", 0))))
        row.setTabs(Tabs())
        val tabs = row.findViewById<TabLayout>(R.id.tab)
        tabs.getTabAt(1)!!.select()
        // getTabAt(1) is non-null and selecting it reports position 1, so the empty Tabs left both
        // earlier tabs in place.
        assertEquals(1, tabs.selectedTabPosition)
    }
}
