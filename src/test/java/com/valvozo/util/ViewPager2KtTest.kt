/*
 * Checks that setupWithViewPager builds one tab per adapter page and takes each title from the
 * adapter's FragmentTitleProvider.getPageTitle2. With a two-page adapter this gives 2 tabs, and
 * the second is titled "page 1".
 */
package com.valvozo.util

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewPager2KtTest {

    /**
     * Implementing FragmentTitleProvider is what lets the tab setup ask the adapter for titles.
     */
    private class Pages(activity: FragmentActivity) : FragmentStateAdapter(activity), FragmentTitleProvider {
        override fun getItemCount() = 2
        override fun createFragment(position: Int) = Fragment()
        override fun getPageTitle2(position: Int): CharSequence = "page $position"
    }

    @Test
    fun tabsTakeTheirTitlesFromThePagerAdapter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // TabLayout needs a MaterialComponents theme on its context, or building it fails.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val tabs = TabLayout(activity)
        val pager = ViewPager2(activity)
        tabs.setupWithViewPager(pager, Pages(activity))
        assertEquals(2, tabs.tabCount)
        assertEquals("page 1", tabs.getTabAt(1)?.text)
    }
}
