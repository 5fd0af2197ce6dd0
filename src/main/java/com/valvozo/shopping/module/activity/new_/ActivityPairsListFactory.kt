/*
 * Describes the list-type text-pair block through a key, a Chinese description and a sample JSON
 * shape with a top image, an ending flag, tips, a list of title/subtitle pairs and a button
 * holding text and a route. The flag is written as a string, not as a JSON boolean.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityPairsListFactory : ActivityEpoxyViewModelFactory {
    override fun getKey(): String =
            "activity_item_list_pairs"
    override fun getDesc(): String =
            "文本对摆放块（列表类型）"

    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("topImage", "https://xxx.jpg（顶部图片，如果没有返回空）")
            addProperty("hasEndingFlag", "false(是否显示已结束标识)")
            addProperty("tips", "奖励已放入你的账号，可提现哦")
            add("list", JsonArray().apply {
                // The range 0..1 runs twice, so the list gets two entries, titled 标题0 and 标题1.
                for (i in 0..1) {
                    add(jsonObject {
                        addProperty("title", "标题$i")
                        addProperty("subtitle", "副标题$i")
                    })
                }
            })

            add("button", jsonObject {
                addProperty("text", "立即邀请好友（按钮显示文本）")
                addProperty("route", "/valvozo/module/main/me/activity/invite(跳转路由)")
            })
        }
    }
}
