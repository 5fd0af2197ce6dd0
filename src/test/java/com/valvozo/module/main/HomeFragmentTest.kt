/*
 * Checks HomeFragment's bottom tabs: a routed currentIndex selects the starting tab, and a tap on
 * another tab shows its page. Each tab's page is a child fragment tagged with its route; switching
 * hides and pauses the old one rather than removing it.
 */
package com.valvozo.module.main

import com.flyco.tablayout.CommonTabLayout
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeFragmentTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun routedIndexPicksTheTabAndATapShowsAnother() {
        // currentIndex is passed as a route extra; page() gives the fragment the route opened.
        val home = ModulePages.open("/valvozo/module/fragment/main", "currentIndex" to 2).page() as HomeFragment
        val tabs = home.requireView().findViewById<CommonTabLayout>(R.id.valvozo_main_bottom_tab)
        assertEquals(2, tabs.currentTab)
        val pages = home.childFragmentManager
        // Index 2 selects the page tagged with the friend route.
        ModulePages.idleUntil("the operations tab") { pages.findFragmentByTag("/valvozo/module/fragment/main/friend") != null }

        // The tab layout's child at 3 is taken as the me tab by the checks that follow.
        tabs.getChildAt(3).performClick()
        // A missing fragment gives null, which is not false, so this also waits for the me page to
        // be added.
        ModulePages.idleUntil("the me tab") { pages.findFragmentByTag("/valvozo/module/fragment/main/me")?.isHidden == false }
        assertEquals(3, tabs.currentTab)
        // The earlier page is still in the manager, only hidden.
        assertTrue(pages.findFragmentByTag("/valvozo/module/fragment/main/friend")!!.isHidden)
        // a hidden tab is paused (its float layers hide), the shown one resumed
        assertFalse(pages.findFragmentByTag("/valvozo/module/fragment/main/friend")!!.isResumed)
        assertTrue(pages.findFragmentByTag("/valvozo/module/fragment/main/me")!!.isResumed)
    }
}
