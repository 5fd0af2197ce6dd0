/*
 * Supplies the ranking-list block's key, Chinese description and sample JSON shape: a listAll
 * flag, a top image and rankFields, which is an array of column headers.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonArray
import com.valvozo.business.util.jsonObject

object ActivityRankingListFactory : ActivityEpoxyViewModelFactory {
    override fun getKey(): String =
            "activity_item_ranking_list"
    override fun getDesc(): String =
            "排行榜部分"

    override fun toJson(): JsonElement {
        return jsonObject {
            // The value is text that holds a sample and a note, not a JSON boolean.
            addProperty("listAll", "true(是否列表全部内容)")
            addProperty("topImage", "https://xxxx.jpg(头部图，如无不传)")
            // Four headers are added in this fixed order. Three have an empty subtitle, and only
            // the sales-total header has a period note.
            add("rankFields", jsonArray {
                add(jsonObject {
                    addProperty("title", "当前排名")
                    addProperty("subtitle", "")
                })
                add(jsonObject {
                    addProperty("title", "参与用户")
                    addProperty("subtitle", "")
                })
                add(jsonObject {
                    addProperty("title", "当前总销售额")
                    addProperty("subtitle", "（活动期间）")
                })
                add(jsonObject {
                    addProperty("title", "奖金")
                    addProperty("subtitle", "")
                })
            })
        }
    }
}
