/*
 * Describes the hot-goods block with a sample of a header image, a goods count and a nested style
 * object. Only hotImage, the key and the label differ from the high-commission sample.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityHotGoodsFactory : ActivityEpoxyViewModelFactory {

    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("hotImage", "https://xxxx.jpg(头部图片地址，如无不传)")
            addProperty("goodsCount", "6(展示商品数量，不传默认为6，自然数，最大不超过十个)")
            // Colors are hex strings, while couponBackground holds an image link rather than a
            // color.
            add("style", jsonObject {
                addProperty("shareButtonTextColor", "#282828(分享按钮文字颜色)")
                addProperty("shareButtonBackgroundStrokeColor", "#282828(分享按钮边框)")
                addProperty("couponBackground", "https://xxxx.jpg(优惠券背景图片链接)")
                addProperty("commissionTextColor", "#282828(预估赚文字颜色)")
                addProperty("commissionBackgroundColor", "#fd3c40(预估赚背景颜色)")
            })
        }
    }

    override fun getDesc(): String =
            "热卖部分"
    override fun getKey(): String =
            "activity_item_hot_goods"
}
