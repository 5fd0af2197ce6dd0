/*
 * Gives the countdown block its registry key, short label and sample payload for the adapter's
 * listing.
 */
package com.valvozo.shopping.module.activity.new_

import com.google.gson.JsonElement
import com.valvozo.business.util.jsonObject

object ActivityCountDownFactory : ActivityEpoxyViewModelFactory {
    override fun getKey(): String =
            "activity_item_countdown"
    override fun getDesc(): String =
            "倒计时"

    override fun toJson(): JsonElement {
        return jsonObject {
            // A bare Long, unlike the annotated strings that the other samples use.
            addProperty("countdown", 1000000L)
        }
    }

}
