/*
 * Renders an Epoxy list made of an optional header image model followed by one model per goods
 * item. Each setter replaces its state and requests a rebuild. An empty-state model appears only
 * once setGoods has been called and left no items, so nothing is shown before the first load.
 */
package com.valvozo.shopping.module.tlj

import com.airbnb.epoxy.EpoxyController
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.TLJGoodsBean
import com.valvozo.shopping.bean.TLJIndexImageBean
import com.valvozo.shopping.epoxy.EmptyLayoutModel_

class TaoLiJinIndexGoodsListController : EpoxyController() {
    private val goods = arrayListOf<TLJGoodsBean>()
    /**
     * This stays false until the first setGoods call, including one with null, which keeps the
     * empty-state model hidden until data has arrived.
     */
    private var hasSetData = false
    private var imageBean: TLJIndexImageBean? = null

    override fun buildModels() {
        imageBean?.run {
            add(this.toEpoxyModel())
        }
        goods.toList().let {
            if (it.isEmpty()) {
                if (hasSetData) {
                    add(EmptyLayoutModel_().apply {
                        id("empty")
                        setTextRes(R.string.NoGoods)
                        setImageResource(R.drawable.valvozo_goods_no_data)
                        setBackgroundResource(R.color.backGroundColor1)
                    })
                }
                return
            }
            add(it.map {
                it.toEpoxyModel()
            })
        }
    }

    fun setGoods(list: List<TLJGoodsBean>?) {
        hasSetData = true
        goods.clear()
        // A null list leaves goods cleared, so it is treated like an empty result.
        list?.let { goods.addAll(it) }
        requestModelBuild()
    }

    fun setImage(bean: TLJIndexImageBean?) {
        imageBean = bean
        requestModelBuild()
    }
}
