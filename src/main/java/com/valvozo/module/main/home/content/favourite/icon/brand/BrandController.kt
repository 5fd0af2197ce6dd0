/*
 * Holds banner and goods lists and turns them into Epoxy models. Each setter replaces its list
 * wholesale and requests a rebuild, which places any banner model above the goods items.
 */
package com.valvozo.module.main.home.content.favourite.icon.brand

import com.airbnb.epoxy.EpoxyController
import com.valvozo.dto.BannerData
import com.valvozo.dto.Goods
import com.valvozo.dto.toBannerModel

class BrandController : EpoxyController() {
    private val banners = mutableListOf<BannerData>()
    private val goods = mutableListOf<Goods>()

    override fun buildModels() {
        // Each rebuild maps copies of the lists. When toBannerModel returns null, no banner is
        // added and only goods appear.
        banners.toList().toBannerModel()?.addTo(this)
        goods.toList().map { it.toGoodsItemModel() }
            .let { add(it) }
    }

    fun setBanner(list: List<BannerData>) {
        banners.clear()
        banners.addAll(list)
        requestModelBuild()
    }

    fun setGoods(list: List<Goods>) {
        goods.clear()
        goods.addAll(list)
        requestModelBuild()
    }
}
