/*
 * Describes the header-image block. Each sample value is a string joining an example with a note
 * in parentheses, so rank and showRank are strings here, not a number and a boolean.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityHeadImageFactory : ActivityEpoxyViewModelFactory {
    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("image", "https://xxxxx.png(图片地址)")
            addProperty("rank", "10(当前排名)")
            addProperty("showRank", "false(是否显示排名)")
        }
    }

    override fun getDesc(): String =
            "顶部图"
    override fun getKey(): String =
            "activity_item_header"


}
