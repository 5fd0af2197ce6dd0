/*
 * Turns a batch of EventData into one JSON object and posts it through MockApi inside
 * retryOnFailure, hiding any failure from the caller.
 */
package com.fenvevan.yangpijuan

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valvozo.business.mock.EventData
import com.valvozo.common.getRetrofit
import com.valvozo.util.retryOnFailure
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun commitEvents(batch: List<EventData>) {
    // Any Throwable that escapes retryOnFailure is swallowed, so callers never see an upload
    // error.
    try {
        retryOnFailure(3, 1500L) {
            val api = getRetrofit().create(MockApi::class.java);
            val body = buildEventBody(batch);
            api.uploadBuriedPoints(body)
        }
    } catch (ignore: Throwable) {
        // 上传失败时忽略异常
    }
}

/**
 * Wraps the events in a data array: two events give {"data":[{...},{...}]}, and an empty list
 * gives {"data":[]}.
 */
private fun buildEventBody(list: List<EventData>): RequestBody {
    val gson = Gson()
    val root = JsonObject()

    val dataArr = JsonArray()
    list.map { gson.toJsonTree(it) }.forEach { dataArr.add(it) }
    root.add("data", dataArr)

    val json = root.toString()

    return json.toRequestBody("application/json".toMediaType())
}
