/*
 * Builds Gson arrays and objects by running the caller's block on a new empty instance, then
 * returning that instance.
 */
package com.valvozo.business.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun jsonArray(action: JsonArray.() -> Unit): JsonArray {
    val jsonArray = JsonArray()
    action.invoke(jsonArray)
    return jsonArray
}

fun jsonObject(action: JsonObject.() -> Unit): JsonObject {
    val jsonObject = JsonObject()
    action.invoke(jsonObject)
    return jsonObject
}
