/*
 * Links a TabLayout to a ViewPager2 and styles its tabs. setupWithViewPager sets the adapter if
 * one is given and detaches any mediator kept in the layout's tag under R.id.viewPager. It then
 * attaches a new mediator that takes tab titles from a FragmentTitleProvider adapter.
 * attachTabStyler gives each selected tab a bold, centred TextView as its custom view, and keeps
 * the tab's earlier custom view in the tab view's tag so a reselect can restore it.
 */
package com.valvozo.business.view.viewpager

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvozo.business.R
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getColor
import com.valvozo.util.FragmentTitleProvider

private fun bindTabView(
    tabLayout: TabLayout,
    textSize: Float,
    textColor: Int,
    tab: TabLayout.Tab
) {
    createTabView(tabLayout, textSize, textColor, tab)
}

internal fun TabLayout.detachMediator() {
    // Reads the mediator stored by setupWithViewPager; if the tag is missing or holds another
    // type, nothing happens.
    getTag(R.id.viewPager).let { tag ->
        (tag as? TabLayoutMediator)?.apply {
            detach()
        }
    }
}


/**
 * 支持设置字体大小和颜色
 * @param tab TabLayout
 * @param textSize Float
 * @param textColor Int 颜色资源文件的id
 * @return Unit
 */
fun attachTabStyler(tab: TabLayout, textSize: Float = 16f, textColor: Int = R.color.white) {
    // Styles the tab that is already selected, because the listener only sees later selections; -1
    // means no tab is selected.
    val selectedTabPosition = tab.selectedTabPosition
    if (selectedTabPosition >= 0) {
        tab.getTabAt(selectedTabPosition)?.let {
            createTabView(tab, textSize, textColor, it)
        }
    }
    tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(selectedTab: TabLayout.Tab) {
            bindTabView(tab, textSize, textColor, selectedTab)
        }

        override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {
        }

        override fun onTabReselected(reselectedTab: TabLayout.Tab) {
            // Restores the custom view saved by createTabView, or null if none was saved, which
            // drops the styled TextView.
            reselectedTab.customView = reselectedTab.view.tag as? View
        }
    })
}

private fun createTabView(
    tabLayout: TabLayout,
    textSize: Float,
    textColor: Int,
    tab: TabLayout.Tab
) {
    val context = tabLayout.context
    TextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                textSize,
                ActivityStackManager.getApplicationContext().resources.displayMetrics
            )
        )
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(getColor(textColor))
        text = tab.text
        // 保存原来的customView
        if (tab.view.tag == null && tab.customView != null) {
            tab.view.tag = tab.customView
        }
        tab.customView = this
    }
}

/**
 * 将ViewPager2和TabLayout关联起来
 * @receiver TabLayout
 * @param viewPager ViewPager2 要关联的ViewPager2
 * @param adapter FragmentStateAdapter? 适配器
 * @param onConfigureTab Function2<Tab, Int, Unit>
 * @return Unit
 */
fun TabLayout.setupWithViewPager(
    viewPager: ViewPager2,
    adapter: FragmentStateAdapter? = null,
    onConfigureTab: (TabLayout.Tab, Int) -> Unit = { _, _ -> }
) {
    // A null adapter keeps whatever adapter the pager already holds.
    if (viewPager.adapter != adapter && adapter != null) {
        viewPager.adapter = adapter
    }
    detachMediator()
    val tabLayoutMediator = TabLayoutMediator(this, viewPager) { tab, position ->
        onConfigureTab(tab, position)
        // If the adapter is not a title provider, the title stays as onConfigureTab set it.
        viewPager.adapter?.let { tab.text = (it as? FragmentTitleProvider)?.getPageTitle2(position) ?: return@TabLayoutMediator }
    }
    // Stored so that the next setup call can detach this mediator.
    setTag(R.id.viewPager, tabLayoutMediator)
    tabLayoutMediator.attach()
}
