/*
 * Collects block factories into one map keyed by each factory's key and turns them into a JSON
 * array of samples. The init block registers the built-in factories. toSample then emits one
 * object per registered factory, holding its key as name, its label as desc and its sample payload
 * as data.
 */
package com.valvozo.shopping.module.activity.new_

import androidx.collection.ArrayMap
import com.google.gson.JsonElement
import com.valvozo.business.util.jsonArray
import com.valvozo.business.util.jsonObject
import com.zx.common.utils.ExtensionsUtils

internal class ActivityEpoxyViewModelAdapter {

    /**
     * Keyed by factory key, so a factory registered under an existing key replaces the earlier
     * one.
     */
    private val factories: ArrayMap<String, ActivityEpoxyViewModelFactory> = ExtensionsUtils.newArrayMap()

    init {
        register(ActivityCountDownFactory)
        register(ActivityHeadImageFactory)
        register(ActivityPairsGridFactory)
        register(ActivityPairsListFactory)
        register(ActivityTableWithDescriptionFactory)
        register(ActivityResultFactory)
        register(ActivitySingleImageFactory)
        register(ActivityVerticalSpaceFactory)
        register(ActivityHotGoodsFactory)
        register(ActivityRankingListFactory)
        register(ActivityHighCommissionGoodsFactory)
    }

    fun register(factory: ActivityEpoxyViewModelFactory) {
        factories[factory.key] = factory
    }

    fun toSample(): JsonElement {
        return jsonArray {
            // The order follows ArrayMap's hash-sorted storage, not the order of the register
            // calls.
            factories.values.forEach {
                add(jsonObject {
                    addProperty("name", it.key)
                    addProperty("desc", it.desc)
                    add("data", it.toJson())
                })
            }
        }
    }

}
