/*
 * Opens operations pages by route under a plain Application, without signing in, with ModulePages
 * started and stopped around each test. The child page with type "1" must show exactly two tabs
 * with their titles, and its first list must fill with four items. The feature search list for a
 * keyword must show exactly one match.
 */
package com.valvozo.module.main.operation

import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OperationPagesTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun childTabsAreTheSubMenusEachItsArticleList() {
        // The type is passed as the string "1", not as a number.
        val page = ModulePages.open("/operation/child", "type" to "1").page()!!
        val pager = ValvozoFragmentTtlyOrdersBinding.bind(page.requireView()).viewPager
        // adapter.count is polled until exactly two tabs exist, since the tabs arrive after
        // loading.
        ModulePages.idleUntil("the sub-menu tabs") { (pager.adapter?.count ?: 0) == 2 }
        assertEquals(listOf("每日爆款", "宣传素材"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        ModulePages.idleUntil("the first tab's articles") {
            page.childFragmentManager.fragments.firstOrNull { it is OperationListFragment }?.view
                ?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 0
        }
        // first throws if no OperationListFragment is attached; the wait above ensures one is.
        val list = page.childFragmentManager.fragments.first { it is OperationListFragment }
        // the daily-selection tab starts with its search row
        assertEquals(4, list.requireView().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun featureSearchListsTheMatchingArticles() {
        val page = ModulePages.open("/operation/searchFeatureList", "keyword" to "耳机").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The wait ends at the first item; the next line then asks for exactly one.
        ModulePages.idleUntil("the results") { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, recycler.adapter!!.itemCount)
    }
}
