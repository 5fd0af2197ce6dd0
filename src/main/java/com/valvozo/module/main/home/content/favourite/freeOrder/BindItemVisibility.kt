/*
 * Matches the share page's three item slots and load-more view to the goods count, as the prepare
 * step of buildGoodsImage.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.View
import android.view.ViewGroup
import com.valvozo.R
import com.valvozo.dto.FreeOrderGoodsDto

internal fun View.bindItemVisibility(data: List<FreeOrderGoodsDto>) {
    val tvLoadMore = findViewById<View>(R.id.tvLoadMore)
    val item1 = findViewById<ViewGroup>(R.id.layoutItem1)
    val item2 = findViewById<ViewGroup>(R.id.layoutItem2)
    val item3 = findViewById<ViewGroup>(R.id.layoutItem3)
    // Unused slots stay INVISIBLE and keep their space; e.g. two goods show item1 and item2, and
    // hide item3 and load-more.
    tvLoadMore.visibility = if (data.size > 3) View.VISIBLE else View.GONE
    item1.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
    item2.visibility = if (data.size < 2) View.INVISIBLE else View.VISIBLE
    item3.visibility = if (data.size < 3) View.INVISIBLE else View.VISIBLE
}
