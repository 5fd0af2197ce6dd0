/*
 * Builds a sample JSON object for an activity page with a title, four example colours and an
 * "items" element built by ActivityEpoxyViewModelAdapter's toSample.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

class RemoteInfo {
    companion object {
        fun sample(): JsonElement = jsonObject {
            addProperty("title", "活动(活动标题)")
            addProperty("backgroundColor", "#FD8425(主背景色)")
            addProperty("secondBackgroundColor", "#FFA51B（第二背景色）")
            addProperty("buttonGradientStartColor", "#FD8425(渐变按钮起始颜色)")
            addProperty("buttonGradientEndColor", "#FD3C40(渐变按钮结束颜色)")
            add("items", ActivityEpoxyViewModelAdapter().toSample())
        }
    }
}
