// Stand-in for MagicIndicator (repackaged under com.zx.common.magicindicator): a scrollable row of the adapter's title views.
package com.zx.common.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.zx.common.magicindicator.IPagerNavigator
import com.zx.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.zx.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The adapter's getIndicator is never called here, so unlike the library no indicator view is ever
 * added.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val titleContainer = LinearLayout(context)
    private var selectedIndex = 0
    private val observer = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            notifyDataSetChanged()
        }

    init {
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(titleContainer)
        })
    }

    override fun notifyDataSetChanged() {
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            titleContainer.addView(adapter.getTitleView(context, i) as View)
        }
        if (count > 0) onPageSelected(selectedIndex.coerceAtMost(count - 1))
    }

    /**
     * Does nothing here, while the library turns scroll offsets into the titles' onEnter and
     * onLeave calls and moves the indicator.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
