/*
 * Supplies a CommonNavigator with one image-and-name tab for each Provider, each tab a fixed share
 * of the screen wide. Tapping a tab moves the bound ViewPager2 to the page at the same index.
 * setItems replaces the whole list and notifies the navigator, which then calls getCount and
 * getTitleView again. No indicator is drawn.
 */
package com.valvozo.shopping.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.valvozo.shopping.epoxy.ImageTitleView
import com.zx.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.zx.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.zx.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.zx.common.utils.ExtensionsUtils

class ImageTitleNavigatorAdapter(private val viewPager: ViewPager2, private val itemsPerScreen: Int): CommonNavigatorAdapter() {

    private var items = arrayListOf<Provider>()

    interface Provider {
        fun getText(): String?
        fun getImageUrl(): String?
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = ImageTitleView(context).apply {
            // Tab width is screen width divided by itemsPerScreen, so 1080 px over 4 gives 270 px.
            // An itemsPerScreen of zero would throw on the integer division.
            layoutParams = ViewGroup.LayoutParams(ExtensionsUtils.getScreenWidth(context) / itemsPerScreen, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        items[index].let {
            view.setImage(it.getImageUrl())
            view.setName(it.getText())
        }
        view.setOnClickListener {
            onItemClick(index, it)
        }
        return view
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    fun setItems(newItems: List<Provider>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    private fun onItemClick(index: Int, v: View) {
        // The tab index is used directly as the page index, so tabs and pager pages must be in the
        // same order.
        viewPager.currentItem = index
    }
}
