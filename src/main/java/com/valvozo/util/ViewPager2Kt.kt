/*
 * Connects ViewPager2 to page indicators. bindIndicator forwards the pager's page callbacks to a
 * DotsIndicator and passes the item count and current item on full data changes.
 * setupWithViewPager can install an adapter, then attaches a TabLayoutMediator that runs the
 * caller's tab setup and takes titles from adapters implementing FragmentTitleProvider.
 */
package com.valvozo.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wangpeiyuan.cycleviewpager2.indicator.DotsIndicator

fun DotsIndicator.bindIndicator(viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            this@bindIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindIndicator.onPageSelected(position)
        }
    })
    // The observer is registered only if an adapter is already set; only onChanged, from a full
    // data-set change, updates the indicator, not the item-range notifications.
    viewPager.adapter?.apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                this@bindIndicator.onChanged(itemCount, viewPager.currentItem)
            }
        })
    }
}

fun TabLayout.setupWithViewPager(
    viewPager: ViewPager2,
    adapter: FragmentStateAdapter? = null,
    onConfigureTab: (tab: TabLayout.Tab, position: Int) -> Unit = { _, _ -> }
) {
    // The adapter is replaced only when one is passed and it differs from the current instance;
    // attach() throws if the pager still has no adapter.
    if (viewPager.adapter !== adapter && adapter !== null) {
        viewPager.adapter = adapter
    }

    TabLayoutMediator(this, viewPager) { tab, position ->
        onConfigureTab(tab, position)
        // When the adapter provides titles, that title overrides any text set by onConfigureTab;
        // otherwise the callback's text stays.
        val provider = viewPager.adapter as? FragmentTitleProvider ?: return@TabLayoutMediator
        val pageTitle = provider.getPageTitle2(position)
        tab.text = pageTitle
    }.attach()
}
