/*
 * Converts app rule lists to and from JSON and builds a short label for them. parse accepts either
 * a plain array of package names or an array of rule objects, and returns an empty list for blank,
 * non-array or malformed input.
 */
package com.beldeza.parent.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object AppRuleJson {
    private val gson = Gson()

    fun parse(json: String?): List<AppRuleItem> {
        if (json.isNullOrBlank() || json == "[]") return emptyList()
        return try {
            val parser = JsonParser()
            val root = parser.parse(json)
            if (!root.isJsonArray) return emptyList()
            val arr = root.asJsonArray
            if (arr.size() == 0) return emptyList()
            // Only the first element decides which format the whole array is read as.
            val first = arr.get(0)
            // 旧格式为纯包名数组，新格式为对象数组
            if (first.isJsonPrimitive) {
                val pkgs = gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                pkgs.map { AppRuleItem(it, it) }
            } else {
                gson.fromJson<List<AppRuleItem>>(json, object : TypeToken<List<AppRuleItem>>() {}.type)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun encode(items: List<AppRuleItem>): String = gson.toJson(items)

    fun previewText(items: List<AppRuleItem>, emptyText: String): String {
        if (items.isEmpty()) return emptyText
        val names = items.take(3).joinToString("、") { it.appName.ifBlank { it.packageName } }
        // With five items this gives the first three names joined by 、 and then 等5个.
        return if (items.size > 3) "$names 等${items.size}个" else names
    }
}
