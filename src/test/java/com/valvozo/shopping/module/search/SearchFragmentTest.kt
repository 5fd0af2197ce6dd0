/*
 * Exercises the search page and its four platform pages, each a SearchListFragment in the child
 * fragment manager keyed by a "platform" argument. goodsOfPage maps a tab index to that argument
 * and reads goods titles from the page's Epoxy models. It gives an empty list while the page or
 * its view is missing, so the waits can poll it. One test covers the empty keyword, a typed
 * search, the price toggle and moving to the JD page; the other checks that typing offers a
 * suggestion that searches when tapped.
 */
package com.valvozo.shopping.module.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.GoodItemViewModel_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFragmentTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    private fun SearchFragment.goodsOfPage(index: Int): List<String> {
        // Index 0 is TB and 2 is JD; an index outside 0..3 throws instead of giving an empty list.
        val page = childFragmentManager.fragments.filterIsInstance<SearchListFragment>()
            .firstOrNull { it.arguments?.getString("platform") == listOf("TB", "PDD", "JD", "WPH")[index] } ?: return emptyList()
        val recycler = page.view?.findViewById<EpoxyRecyclerView>(com.valvozo.business.R.id.recycler) ?: return emptyList()
        return (recycler.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<GoodItemViewModel_>().map { it.title }
    }

    @Test
    fun anEmptyKeywordSearchesNothingThenAKeywordListsThePriceSortTogglesAndEachPlatformHasItsTab() {
        val search = ModulePages.open("/shopping/search").page() as SearchFragment
        val view = search.requireView()
        // The platform names are listed only for their count: four tabs are expected.
        assertEquals(listOf("淘宝", "拼多多", "京东", "唯品会").size, view.findViewById<TabLayout>(R.id.tab).tabCount)
        // no keyword: no criteria have changed, so nothing is searched until one is typed
        ModulePages.idleUntil("the Taobao page") { search.childFragmentManager.fragments.any { it is SearchListFragment && it.view != null } }
        // With no keyword nothing should arrive, so the test idles a full second of wall time
        // before checking that the page is still empty.
        val t0 = System.currentTimeMillis()
        ModulePages.idleUntil("a moment") { System.currentTimeMillis() - t0 > 1000 }
        assertEquals(emptyList<String>(), search.goodsOfPage(0))

        view.findViewById<EditText>(R.id.etSearch).setText("数码")
        view.findViewById<View>(R.id.btnSearch).performClick()
        // Two goods match the keyword, in the order the first search returns them.
        ModulePages.idleUntil("the keyword's goods") { search.goodsOfPage(0) == listOf("无线蓝牙耳机降噪", "手机壳防摔透明") }
        // price: first tap dearest first, second tap cheapest first
        view.findViewById<View>(R.id.layoutPrice).performClick()
        // Both taps come before the wait, so only the state after the second one is checked: the
        // same two goods in the reverse order.
        view.findViewById<View>(R.id.layoutPrice).performClick()
        ModulePages.idleUntil("cheapest first") { search.goodsOfPage(0) == listOf("手机壳防摔透明", "无线蓝牙耳机降噪") }

        // Setting the ViewPager2 item directly moves to index 2, whose page carries the JD
        // argument in goodsOfPage.
        view.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        ModulePages.idleUntil("the JD tab") { search.goodsOfPage(2) == listOf("机械键盘青轴87键") }
    }

    @Test
    fun typingOffersSuggestionsAndPickingOneSearchesIt() {
        // A keyword passed on opening is searched at once, unlike the empty start of the other
        // test.
        val activity = ModulePages.open("/shopping/search", "keyword" to "手机")
        val search = activity.page() as SearchFragment
        ModulePages.idleUntil("the first results") { search.goodsOfPage(0) == listOf("手机壳防摔透明") }
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("耳机")
        var suggestion: TextView? = null
        ModulePages.idleUntil("the suggestion") {
            // isShown skips text views that are attached but hidden, so only a visible view with
            // exactly this title is taken.
            suggestion = texts(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == "无线蓝牙耳机降噪" }
            suggestion != null
        }
        suggestion!!.performClick()
        ModulePages.idleUntil("the picked word's goods") { search.goodsOfPage(0) == listOf("无线蓝牙耳机降噪") }
        // Picking the suggestion also writes its word into the search box.
        assertEquals("无线蓝牙耳机降噪", search.requireView().findViewById<EditText>(R.id.etSearch).text.toString())
    }

    /**
     * Collects every TextView in the tree, depth first; it returns the views themselves so that
     * one can be clicked.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
