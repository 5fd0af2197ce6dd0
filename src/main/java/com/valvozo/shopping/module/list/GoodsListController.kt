/*
 * Builds the Epoxy models for a goods list. Assigning data marks the controller as past its
 * initial state and requests a rebuild. buildModels then emits either a single empty layout keyed
 * "empty" or one item model per goods entry.
 */
package com.valvozo.shopping.module.list

import com.airbnb.epoxy.EpoxyController
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.epoxy.emptyLayout

class GoodsListController : EpoxyController() {
    private var isInitState = true
    var data: List<GoodsBean> = ArrayList()
        set(value) {
            isInitState = false
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (data.isEmpty()) {
            // Before any data has been assigned, an empty list gives a placeholder with no text or
            // image, not the no-goods message.
            if (isInitState) {
                emptyLayout {
                    setKey("empty")
                    setText("")
                    setImageResource(0)
                    setBackgroundResource(R.color.backGroundColor2)
                }
            } else {
                emptyLayout {
                    setKey("empty")
                    setTextRes(R.string.NoGoods)
                    setImageResource(R.drawable.valvozo_goods_no_data)
                    setBackgroundResource(R.color.backGroundColor1)
                }
            }
        } else {
            // toList copies the list, so mapping works on a snapshot of the current data.
            add(data.toList().map { item ->
                item.toGoodItemModel()
            })
        }
    }
}
