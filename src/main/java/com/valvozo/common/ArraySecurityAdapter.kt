/*
 * Parses list fields leniently. An array is parsed by a new plain Gson with the field's type, and
 * anything else becomes an empty list instead of an error.
 */
package com.valvozo.common

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Collections

class ArraySecurityAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<*> {
        return if (json.isJsonArray) {
            Gson().fromJson<List<*>>(json, typeOfT)
        } else {
            Collections.EMPTY_LIST
        }
    }

}
