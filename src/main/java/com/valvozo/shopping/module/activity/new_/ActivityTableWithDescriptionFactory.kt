/*
 * Defines a table-with-description activity item and builds a JSON object for it. The object holds
 * an optional top image, shared line-spacing settings, and top and bottom lists of title and
 * subtitle pairs. It also holds a center table made of column titles and cell texts. The whole
 * tree is rebuilt on every toJson call.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonArray
import com.valvozo.business.util.jsonObject

object ActivityTableWithDescriptionFactory : ActivityEpoxyViewModelFactory {

    override fun getKey(): String = "activity_item_table_with_description"

    override fun getDesc(): String = "文本中间插入列表"

    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("topImage", "http://xxxx.jpg(标题图，如无传空)")
            // The one spaceDesc object is added under both topLineSpace and bottomLineSpace, so
            // both keys get identical spacing entries.
            val spaceDesc = jsonObject {
                addProperty("spaceExtra", "10.0(默认，浮点数)")
                addProperty("spaceMultiplier", "1.2(默认，浮点数)")
            }
            add("topLineSpace", spaceDesc)
            add("bottomLineSpace", spaceDesc)
            add("top", jsonArray {
                // The range 0..2 is inclusive, giving three entries, title0 to title2.
                for (i in 0..2) {
                    add(jsonObject {
                        addProperty("title", "title$i(主标题)")
                        addProperty("subtitle", "subtitle$i(副标题)")
                    })
                }
            })
            add("center", jsonObject {
                add("titles", jsonArray {
                    for (i in 0..2) {
                        // Column widths come out as 64, 179 and 82 for columns 0, 1 and 2,
                        // totalling 325. Each is written as a string with its note appended.
                        val size = when (i) {
                            0 -> 64
                            1 -> 179
                            else -> 82
                        }
                        add(jsonObject {
                            addProperty("text", "表格标题显示文本$i")
                            addProperty("spanSize", "${size}(表格尺寸比例，一般设计图直接测量出)")
                        })
                    }
                })
                add("cells", jsonArray {
                    // The range 0..11 adds twelve plain strings, four times the number of column
                    // titles.
                    for (i in 0..11) {
                        add("表格显示文本$i")
                    }
                })
            })
            add("bottom", jsonArray {
                for (i in 0..2) {
                    add(jsonObject {
                        addProperty("title", "title$i(主标题)")
                        addProperty("subtitle", "subtitle$i(副标题)")
                    })
                }
            })
        }
    }
}
