/*
 * Turns a list of hot search words into ranked Epoxy rows. setHotWords replaces the stored list
 * and requests a rebuild. buildModels then emits one row per word, drawing the top three ranks as
 * images and later ranks as numbers. Row clicks go to the callback registered with setOnItemClick.
 */
package com.valvozo.shopping.module.search

import com.airbnb.epoxy.EpoxyController
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.HotWordBean
import com.valvozo.shopping.epoxy.HotSearchItemViewModel_

class HotWordsController : EpoxyController() {

    private var listener: (HotWordBean) -> Unit = {}

    private val data = arrayListOf<HotWordBean>()

    override fun buildModels() {
        if (data.isEmpty()) {
            return
        }
        // Snapshot the data and the callback, so that clicks on this build's rows resolve against
        // the same list; a later setOnItemClick only affects rows built after it.
        val list = data.toMutableList()
        val onItemClick = listener
        list.forEachIndexed { index, hotWordBean ->
            HotSearchItemViewModel_()
                .id(hotWordBean.hashCode())
                .also { itemView ->
                    // The first three ranks use images, the rest show their number
                    when (index + 1) {
                        1 -> {
                            itemView.rankImageRes(R.drawable.shopping_search_one)
                        }
                        2 -> {
                            itemView.rankImageRes(R.drawable.shopping_search_two)
                        }
                        3 -> {
                            itemView.rankImageRes(R.drawable.shopping_search_three)
                        }
                        else -> {
                            // From the fourth word on, the rank is plain text, e.g. index 4 shows
                            // "5".
                            itemView.rank((index + 1).toString())
                        }
                    }
                }
                .showHotFlag(hotWordBean.hot)
                .title(hotWordBean.title)
                .onClickListener { _, _, _, position ->
                    onItemClick(list[position])
                }.addTo(this)
        }
    }

    fun setHotWords(list: List<HotWordBean>?) {
        data.clear()
        // A null or empty list leaves data empty, so buildModels adds no rows at all.
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        requestModelBuild()
    }

    fun setOnItemClick(listener: (HotWordBean) -> Unit) {
        this.listener = listener
    }

}
