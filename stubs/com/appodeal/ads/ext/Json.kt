// Stand-in for the ad SDK's JSON builder helpers.
package com.appodeal.ads.ext

import org.json.JSONArray
import org.json.JSONObject

class JsonObjectBuilder {
    val json = JSONObject()

    fun hasValue(key: String, value: Any?) {
        json.put(key, JSONObject.wrap(value))
    }

    fun hasObject(key: String, value: JSONObject?) {
        json.put(key, value)
    }

    fun hasArray(key: String, value: JSONArray?) {
        json.put(key, value)
    }
}

class JsonArrayBuilder {
    val json = JSONArray()

    fun putValues(values: List<Any?>) {
        values.forEach { json.put(it) }
    }
}

fun jsonObject(block: (JsonObjectBuilder) -> Unit): JSONObject = JsonObjectBuilder().also(block).json

fun jsonArray(block: (JsonArrayBuilder) -> Unit): JSONArray = JsonArrayBuilder().also(block).json
