/*
 * Wraps a Material TabLayout, rebuilding its tabs from a Tabs value and forwarding every selection
 * event to one optional outer listener. The selected and unselected text styles come from the last
 * setTabs call and are applied to a tab's text view as it gains or loses selection. The selected
 * position survives a rebuild, clamped to the new tab count.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.TabNameValue
import com.valvozo.shopping.bean.Tabs
import com.valvozo.shopping.bean.TextStyle
import com.valvozo.shopping.bean.TextTypeface
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.setPaddingDimensions
import com.zx.common.utils.toDimension

class TabLayoutItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnTabSelectedListener {
    private val tabLayout by findViewLazy<TabLayout>(R.id.tab)

    private val tabValues = arrayListOf<TabNameValue>()
    /**
     * Position of the selected tab. It is kept across setTabs calls, so a rebuild reselects the
     * same position when it still exists.
     */
    private var selectedIndex = 0
    private var onTabSelectedListener: OnTabSelectedListener? = null

    private var selectedTextStyle: TextStyle =
        TextStyle(14f, TextTypeface.BOLD, Color.BLACK)
    private var unselectedTextStyle: TextStyle =
        TextStyle(14f, TextTypeface.DEFAULT, Color.BLACK)

    init {
        inflate(context, R.layout.shopping_layout_epxoy_item_tab_layout, this)
        tabLayout.addOnTabSelectedListener(this)
        setPaddingDimensions(0.toDimension(this), 10.toDimension(this), 0.toDimension(this), 10.toDimension(this))
    }

    private var selectedTabValue: TabNameValue? = null

    override fun onTabReselected(tab: Tab?) {
        onTabSelectedListener?.onTabReselected(tab)
    }

    override fun onTabSelected(tab: Tab?) {
        // The outer listener hears each event first, null tabs included; only a non-null tab
        // updates the stored value and index.
        onTabSelectedListener?.onTabSelected(tab)
        tab ?: return
        selectedTabValue = tabValues[tab.position]
        selectedIndex = tab.position
        applyTextStyle(selectedTextStyle, tab)
    }

    override fun onTabUnselected(tab: Tab?) {
        onTabSelectedListener?.onTabUnselected(tab)
        applyTextStyle(unselectedTextStyle, tab)
    }

    fun applyTextStyle(textStyle: TextStyle, tab: Tab?) {
        tab ?: return
        // Only a TextView with id text1 inside the tab view is styled; when none is found, for
        // example in a custom tab view without that id, nothing changes.
        val textView = tab.view.findViewById<TextView>(android.R.id.text1)
        if (textView != null) {
            // The TextView textSize setter takes sp, so a style size of 14 gives 14sp.
            textView.textSize = textStyle.textSize.toFloat()
            textView.typeface = when (textStyle.typeface) {
                TextTypeface.BOLD -> Typeface.DEFAULT_BOLD
                TextTypeface.DEFAULT -> Typeface.DEFAULT
            }
            textView.setTextColor(textStyle.textColor)
        }
    }

    @JvmOverloads
    fun setOnTabSelectedListener(listener: OnTabSelectedListener? = null) {
        onTabSelectedListener = listener
        // A listener set after tabs exist is told of the current selection right away. It is not
        // called while tabLayout has no tabs.
        if (tabLayout.tabCount > 0) listener?.onTabSelected(tabLayout.getTabAt(selectedIndex))
    }

    @JvmOverloads
    fun setTabs(tabs: Tabs = Tabs()) {
        unselectedTextStyle = tabs.unselectedTextStyle
        selectedTextStyle = tabs.selectedTextStyle
        // The styles are taken even when items is empty. The early return
        // then leaves the existing tabs and their values as they are.
        if (tabs.items.isEmpty()) return
        tabValues.clear()

        val list = arrayListOf<TabNameValue>()
        list.addAll(tabs.items)
        // Values must be in place before addTab below, because a tab added as selected triggers
        // onTabSelected, which reads tabValues at that tab's position.
        tabValues.addAll(list)
        tabLayout.removeAllTabs()
        list.forEachIndexed { index, value ->
            val tabItem = tabLayout.newTab()
            // A tabViewLayout of 0 means no custom view; otherwise the layout is inflated without
            // attaching and set to wrap its width and fill the tab height.
            if (value.tabViewLayout != 0) {
                tabItem.customView = LayoutInflater.from(context).inflate(
                    value.tabViewLayout, tabItem.view, false
                ).also {
                        it.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
                        )
                    }
            }
            tabItem.text = value.name
            tabLayout.addTab(tabItem, index == selectedIndex)
        }
        // items is non-empty here, so the bound is at least 0; for example, index 4 with three new
        // tabs becomes 2, and that tab was not selected in the loop.
        selectedIndex = selectedIndex.coerceAtMost(list.size - 1)
        val selectedTab = tabLayout.getTabAt(selectedIndex)
        // The style is applied directly as well, since selecting a tab that is already selected
        // reports a reselection rather than a selection.
        applyTextStyle(selectedTextStyle, selectedTab)
        tabLayout.selectTab(selectedTab)
        selectedTabValue = list[selectedIndex]
    }
}
