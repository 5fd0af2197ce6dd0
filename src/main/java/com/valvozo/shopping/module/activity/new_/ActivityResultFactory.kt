/*
 * Supplies the key, Chinese description and sample JSON for the block shown after an activity
 * ends. The JSON holds a spacer flag, a central image, a coloured title, a two-part description
 * and a tappable route. Each text comes with a hex colour string, for example #FD3C40.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityResultFactory : ActivityEpoxyViewModelFactory {
    override fun getKey(): String =
            "activity_item_activity_result"
    override fun getDesc(): String =
            "活动结束后奖励或结果展示"

    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("spaceVisible", "true(boolean,是否显示头部白条)")
            addProperty("imageUrl", "http://xxxx.jpg(中间显示的图片地址)")

            add("title", jsonObject {
                addProperty("text", "恭喜你！")
                addProperty("color", "#FD3C40")
            })

            // The description is split into start and end segments that each carry their own
            // colour, so the amount can differ in colour from the text after it.
            add("desc", jsonObject {
                add("start", jsonObject {
                    addProperty("text", "100元")
                    addProperty("color", "#FD3C40")
                })

                add("end", jsonObject {
                    addProperty("text", "现金奖励已入账")
                    addProperty("color", "#282828")
                })
            })

            // The target field holds the path to open, and msg holds the clickable text with its
            // colour.
            add("route", jsonObject {
                addProperty("target", "/valvozo/module/main/me/fragment/income/branch(点击跳转路由)")
                add("msg", jsonObject {
                    addProperty("text", "立即查看(tips中可点击文本)")
                    addProperty("color", "#3487ED")
                })
            })
        }
    }
}
