package com.beldeza.parent.util

import org.json.JSONObject

/** JSON id 转字符串 */
fun JSONObject.optIdString(key: String): String =
    if (!has(key) || isNull(key)) ""
    else when (val v = opt(key)) {
        is Number -> v.toLong().toString()
        else -> optString(key, "").trim()
    }
