/*
 * Defines a vertical-space activity item. Its JSON holds a height and a background color, both
 * given as strings with a note in parentheses.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityVerticalSpaceFactory : ActivityEpoxyViewModelFactory {

    override fun getKey(): String = "activity_item_vertical_space"

    override fun getDesc(): String = "竖向空白"

    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("height", "22.0(空白高度，浮点值)")
            addProperty("background", "#00000000(空白颜色)")
        }
    }
}
