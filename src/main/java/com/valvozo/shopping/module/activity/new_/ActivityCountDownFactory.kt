package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityCountDownFactory : ActivityEpoxyViewModelFactory {
    override val key: String
        get() = "activity_item_countdown"
    override val desc: String
        get() = "倒计时"

    /**
     * Sample payload shown by toSample. Unlike the other samples, countdown is a real number, not
     * a hint string.
     */
    override fun toJson(): JsonElement {
        return jsonObject {
            addProperty("countdown", 1000000L)
        }
    }

}
