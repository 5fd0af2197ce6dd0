/*
 * Drives the shopping index page under Robolectric and reads what it shows from the Epoxy models
 * of its recycler rather than from views. The one test waits for the first feed (fifteen goods, a
 * banner and the TaoBao type row) and checks which goods come first. It then pushes load-more
 * requests through the SmartRefreshLayout and waits for its private loading flag to clear. Finally
 * it scrolls to the platform tabs, taps one and checks that the JD list replaces the feed.
 * ModulePages.start and stop run around each test.
 */
package com.valvozo.shopping.module.index

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.GoodItemViewModel_
import com.valvozo.shopping.epoxy.PlatformTabView
import com.valvozo.shopping.epoxy.PlatformTabViewModel_
import com.valvozo.shopping.epoxy.ShoppingIndexTaoBaoTypeViewModel_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingIndexFragmentTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun theFeedShowsBannerTabsAndTopSellersPagesOnAndSwitchesPlatform() {
        val view = ModulePages.open("/shopping/index").page()!!.requireView()
        val recycler = view.findViewById<EpoxyRecyclerView>(com.valvozo.business.R.id.recycler)
        // This is a function so that each check reads the adapter's models at that moment, not a
        // list taken once before the feed arrived.
        fun models() = (recycler.adapter as EpoxyControllerAdapter).copyOfModels
        fun goods() = models().filterIsInstance<GoodItemViewModel_>().map { it.title }
        ModulePages.idleUntil("the feed") {
            goods().size == 15 && models().any { it is BusinessBannerModel_ } && models().any { it is ShoppingIndexTaoBaoTypeViewModel_ }
        }
        // the Taobao feed is the sales ranking, best seller first
        assertEquals("卫生纸抽纸24包", goods().first())

        // one page holds the whole ranking: loading more asks for the next, empty page and keeps the feed
        val refresh = view.findViewById<SmartRefreshLayout>(com.valvozo.business.R.id.refresh)
        refresh.autoLoadMore()
        // the layout takes another load only once the last one has finished
        ModulePages.idleUntil("the next page") { refresh.autoLoadMore() }
        // and that load ends too before the platform changes
        val loading = refresh.javaClass.getDeclaredField("loading").apply { isAccessible = true }
        // getDeclaredField looks only at fields declared on the runtime class itself, so this
        // finds "loading" only while refresh is exactly SmartRefreshLayout and not a subclass.
        ModulePages.idleUntil("the last load") { !loading.getBoolean(refresh) }
        // Fifteen is the count waited for at first, so the extra loads added no goods.
        assertEquals(15, goods().size)

        // The tab row may lie below the screen, so it is scrolled into layout before its view can
        // exist to be searched for.
        recycler.scrollToPosition(models().indexOfFirst { it is PlatformTabViewModel_ })
        var tab: PlatformTabView? = null
        // The assignment inside the condition keeps the last lookup, so once the wait ends, tab
        // holds the view that was found.
        ModulePages.idleUntil("the platform tabs") { tab = find(recycler); tab != null }
        // Clicking image3 inside the tab view switches the platform; the wait below expects
        // exactly these three JD titles, in this order.
        tab!!.findViewById<View>(R.id.image3).performClick()
        ModulePages.idleUntil("the JD feed") { goods() == listOf("机械键盘青轴87键", "大米东北长粒香5kg", "运动跑鞋男款透气") }
        // The TaoBao type row was in the first feed and is gone once the platform changes.
        assertFalse(models().any { it is ShoppingIndexTaoBaoTypeViewModel_ })
    }

    /**
     * Depth-first walk of the view tree that returns the first PlatformTabView, or null while none
     * is attached.
     */
    private fun find(view: View): PlatformTabView? = when (view) {
        is PlatformTabView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
