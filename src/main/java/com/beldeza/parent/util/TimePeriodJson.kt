/*
 * Converts one time-period rule to and from a JSON array string whose first element holds the
 * fields. Missing fields get the same defaults as TimePeriodRule. toJson always writes a
 * one-element array.
 */
package com.beldeza.parent.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** 时间段规则 JSON（单段，取数组第一项） */
object TimePeriodJson {

    fun parse(json: String?): TimePeriodRule? {
        if (json.isNullOrBlank() || json == "[]") return null
        return try {
            val arr = JSONArray(json)
            if (arr.length() == 0) return null
            val obj = arr.getJSONObject(0)
            TimePeriodRule(
                start = obj.optString("start", "22:00"),
                end = obj.optString("end", "06:00"),
                repeat = obj.optString("repeat", "weekday"),
                enabled = obj.optBoolean("enabled", true)
            )
        } catch (e: Exception) {
            // Any failure, including a first element that is not an object, returns null instead
            // of throwing.
            null
        }
    }

    @Throws(JSONException::class)
    fun toJson(rule: TimePeriodRule): String = JSONArray().apply {
        put(
            JSONObject()
                .put("start", rule.start)
                .put("end", rule.end)
                .put("repeat", rule.repeat)
                .put("enabled", rule.enabled)
        )
    }.toString()

    fun displayPeriod(rule: TimePeriodRule): String = "${rule.start}-${rule.end}"
}
