/*
 * Describes the grid-style text-pairs block. Its sample holds a top image, two display flags and a
 * list of title/subtitle pairs.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityPairsGridFactory : ActivityEpoxyViewModelFactory {
    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("topImage", "https://xxx.jpg（顶部图片，如果没有返回空）")
            addProperty("hasEndingFlag", "false(是否显示已结束标识)")
            addProperty("showWhiteBar", "false(是否显示下部白条)")
            val list = JsonArray()
            // The inclusive range 0..1 yields two items, with the indexes 0 and 1 appended to each
            // title and subtitle.
            for (i in 0..1) {
                list.add(jsonObject {
                    addProperty("title", "标题$i")
                    addProperty("subtitle", "副标题$i")
                })
            }
            add("list", list)
        }
    }

    override fun getDesc(): String =
            "文本对摆放块（网格类型）"
    override fun getKey(): String =
            "activity_item_grid_pairs"

}
