/*
 * A Robolectric test of the shopping home page opened by route through ModulePages, which is
 * started before each test and stopped after it. The test clears the current user and waits for
 * the five category tabs and the login bar. It then opens the category picker with its down arrow
 * and finds the shown picker row for the third category by walking every SingleTextView under the
 * window. After clicking that row, it checks that the pager and the tab layout both move to index
 * 2.
 */
package com.valvozo.shopping.module.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.user.User
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.SingleTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingHomeFragmentTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun theHomeTabsTheCategoriesOffersLoginAndThePickerOpensACategory() {
        // signed out (an earlier test of this JVM may have left a user behind)
        User.setCurrentUser(User.create("", "") {})
        val activity = ModulePages.open("/shopping/home")
        val view = (activity.page() as ShoppingHomeFragment).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab)
        // The count is awaited before the names are read, so getTabAt for 0 to 4 never returns
        // null below.
        ModulePages.idleUntil("the category tabs") { tabs.tabCount == 5 }
        assertEquals(listOf("猜你喜欢", "服饰", "数码", "食品", "日用"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
        // signed out, on the first tab: the one-key login bar shows
        ModulePages.idleUntil("the login bar") { view.findViewById<View>(R.id.layoutOneKeyLogin).visibility == View.VISIBLE }

        // The down arrow opens the picker, and its rows appear in the window only after the wait
        // below.
        view.findViewById<View>(R.id.iv_tab_down).performClick()
        var row: View? = null
        ModulePages.idleUntil("the category picker") {
            // isShown skips picker rows that are not on screen. The match is kept in a var so the
            // click after the wait uses the same row the condition found.
            row = rows(activity.window.decorView).firstOrNull { it.isShown && it.findViewById<TextView>(R.id.text).text.toString() == "数码" }
            row != null
        }
        row!!.performClick()
        // Index 2 is the third name in the tab list above, the category clicked in the picker, and
        // both the pager and the tab layout must land on it.
        ModulePages.idleUntil("the picked category") { view.findViewById<ViewPager2>(R.id.viewpager).currentItem == 2 }
        assertEquals(2, tabs.selectedTabPosition)
    }

    /**
     * A depth-first walk that collects SingleTextView rows and does not descend into one once it
     * is found, even if that row is itself a ViewGroup.
     */
    private fun rows(view: View): List<SingleTextView> = when (view) {
        is SingleTextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
