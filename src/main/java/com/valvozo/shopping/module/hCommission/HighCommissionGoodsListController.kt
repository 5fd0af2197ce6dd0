/*
 * Renders the goods list as Epoxy models: setGoods replaces the stored copy and requests a
 * rebuild, and buildModels maps each entry to an item model.
 */
package com.valvozo.shopping.module.hCommission

import com.airbnb.epoxy.EpoxyController
import com.valvozo.shopping.R
import com.valvozo.shopping.bean.GoodsBean

class HighCommissionGoodsListController : EpoxyController() {
  private val goodsList = ArrayList<GoodsBean>()

  override fun buildModels() {
    // Ids join position and goodsId, so a repeated goods entry still gets a unique id.
    goodsList.toList().mapIndexed { idx, goods ->
      goods.toGoodItemModel()
              .withId("${idx}_${goods.goodsId}")
            // only the first item carries the section background
            .backgroundResource(
              if (idx == 0) R.drawable.shopping_home_gyzq_bj3
              else R.color.transparent
            )
    }.apply { add(this) }
  }

  fun setGoods(list: List<GoodsBean>?) {
    goodsList.clear()
    if (list != null) {
      goodsList.addAll(list)
    }
    requestModelBuild()
  }
}
