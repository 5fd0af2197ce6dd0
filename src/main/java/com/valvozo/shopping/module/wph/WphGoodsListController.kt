/*
 * Builds the Epoxy rows for the goods list: an optional header image, a sticky tab bar, then one
 * row per goods item. setGoods and setHeader store state and request a rebuild. Tab changes go to
 * viewModel.selectIndex, and the selected tab is read back from viewModel.selectedIndex on each
 * build.
 */
package com.valvozo.shopping.module.wph

import com.airbnb.epoxy.EpoxyController
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.epoxy.vp.VpHeaderViewModel_
import com.valvozo.shopping.epoxy.vp.VpTabView
import com.valvozo.shopping.epoxy.vp.VpTabViewModel_

class WphGoodsListController(
    val viewModel: WphGoodsListViewModel
) : EpoxyController() {
    private val goods = ArrayList<GoodsBean>()
    /**
     * Starts empty, so no header row is built until setHeader gives a non-empty URL.
     */
    private var imageHeader: String? = ""
    override fun buildModels() {
        if (!imageHeader.isNullOrEmpty()) {
            add(VpHeaderViewModel_().setImage(imageHeader).id("wphHeaderImage"))
        }
        // The tab row's id is fixed, so Epoxy treats it as the same model across rebuilds.
        add(VpTabViewModel_().setListener(object : VpTabView.OnTabChangeListener {
            override fun onTabChanged(index: Int) {
                viewModel.selectIndex(index)
            }
        }).setSelect(viewModel.selectedIndex).id("wphTabHeader"))
        // Maps a snapshot copy of goods, not the live list.
        add(goods.toList().map { g ->
            g.toGoodVpItemModel()
        })
    }
    /**
     * The tab selector sticks to the top of the sticky layout manager.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is VpTabViewModel_
    }
    fun setGoods(list: List<GoodsBean>?) {
        // Replaces the whole list; a null list leaves it empty.
        goods.clear()
        if (list != null) {
            goods.addAll(list)
        }
        requestModelBuild()
    }
    fun setHeader(url: String?) {
        this.imageHeader = url
        requestModelBuild()
    }
}
