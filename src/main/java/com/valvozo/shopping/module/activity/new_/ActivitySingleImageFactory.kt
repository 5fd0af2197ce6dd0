/*
 * Defines a single-image activity item by a string key and a description, and builds a JSON object
 * listing its fields. The fields are image, target, background and a nested layout object.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivitySingleImageFactory : ActivityEpoxyViewModelFactory {

    override fun getKey(): String = "activity_item_single_image"

    override fun getDesc(): String = "单张图片展示"

    override fun toJson(): JsonElement {
        return jsonObject {
            // Every value is a string, even numeric ones such as designWidth, because each value
            // carries a note in parentheses after the example.
            addProperty("image", "http://xxxx.jpg(图片地址)")
            addProperty("target", "(图片跳转路由，没有则不传)")
            addProperty("background", "#00000000(item背景颜色，不传则透明)")
            add("layout", jsonObject {
                addProperty("designWidth", "375.0(设计宽度)")
                addProperty("designHeight", "85.0")
                addProperty("topMargin", "0.0(上边距)")
                addProperty("bottomMargin", "0.0(下边距)")
                addProperty("leftMargin", "0.0(左边距)")
                addProperty("rightMargin", "0.0(右边距)")
            })
        }
    }
}
