/*
 * Connects a DotsIndicator to a ViewPager2. It forwards each page callback (scroll state, scroll
 * offset, selection) to the indicator's method of the same name, and refreshes the indicator's
 * count and current page when the adapter reports onChanged. Set the pager's adapter before
 * calling, since only the adapter present at that moment is observed; with none, only the page
 * callbacks are bound.
 */
package com.valvozo.shopping.epoxy

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.wangpeiyuan.cycleviewpager2.indicator.DotsIndicator

fun DotsIndicator.bindIndicator(viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            this@bindIndicator.onPageScrollStateChanged(state)
        }
        override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int ) {
            this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
        override fun onPageSelected(position: Int) {
            this@bindIndicator.onPageSelected(position)
        }
    })
    //绑定数据
    viewPager.adapter?.let { adapter ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                this@bindIndicator.onChanged(adapter.itemCount, viewPager.currentItem)
            }
        })
    }
}
