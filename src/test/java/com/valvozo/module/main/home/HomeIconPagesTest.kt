/*
 * Checks the category tabs of the home-icon goods pages. Opened with a platform code, a page's
 * ViewPager shows a first tab followed by that platform's categories, and a category tab lists
 * only its own goods. tabsOf opens a page and stores its pager; tabLists then works on that stored
 * pager. Each test therefore calls tabsOf before tabLists, and the last tabsOf call decides which
 * page is checked.
 */
package com.valvozo.module.main.home

import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import androidx.viewpager.widget.ViewPager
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
class HomeIconPagesTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    /**
     * Set by tabsOf; lateinit, so calling tabLists first throws.
     */
    private lateinit var pager: ViewPager

    private fun tabsOf(route: String, platform: String): List<String> {
        val page = ModulePages.open(route, "platform" to platform).page()!!
        pager = ValvozoFragmentTtlyOrdersBinding.bind(page.requireView()).viewPager
        // Waits for more than one page, so the categories have been added beside the first tab.
        ModulePages.idleUntil("the category tabs") { (pager.adapter?.count ?: 0) > 1 }
        // Page titles in adapter order.
        return (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
    }

    /** The tab [title]'s page lists [goods] and not [other] (goods of another category). */
    private fun tabLists(title: String, goods: String, other: String) {
        // first throws if no tab has this title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        // Reads the texts of the fragment the adapter gives for the current position.
        fun texts() = ModulePages.texts((pager.adapter as FragmentStateAdapter).getItem(pager.currentItem).view)
        ModulePages.idleUntil("$title's goods") { texts().any { it.contains(goods) } }
        // The message is the list of texts, so a failure shows what the page did list.
        assertFalse(texts().toString(), texts().any { it.contains(other) })
    }

    @Test
    fun cheapGoodsTabsAreAllThenTheTaobaoCategoriesEachListingItsGoods() {
        assertEquals(listOf("全部", "服饰", "数码", "食品", "日用"),
            tabsOf("/valvozo/module/fragment/main/home/content/favourite/icon/cheap", "tb"))
        tabLists("服饰", "纯棉袜子男女5双装", "手机壳防摔透明")
    }

    @Test
    fun platformTabsAskThePlatformsOwnCategories() {
        assertEquals(listOf("全部", "数码", "食品", "服饰"),
            tabsOf("/valvozo/module/fragment/main/home/content/favourite/icon/platform", "jd"))
        // This second open replaces pager, so the tabLists call below works on this page.
        assertEquals(listOf("全部", "百货", "水果"), tabsOf("/valvozo/module/fragment/main/home/content/favourite/icon/platform", "pdd"))
        tabLists("百货", "卫生纸抽纸24包", "水果新鲜橙子5斤")
    }
}
