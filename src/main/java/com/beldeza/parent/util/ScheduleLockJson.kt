/*
 * Converts lock schedules between ScheduleItem lists and a JSON string, and builds the display
 * labels for them. The stored form carries an items array plus flat enabled, lockTime and
 * unlockTime fields. parse prefers the array and falls back to the flat fields, while toJson
 * writes both.
 */
package com.beldeza.parent.util

import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object ScheduleLockJson {

    fun parse(json: String?): List<ScheduleItem> {
        // A null, blank or empty-object input means no schedule. Any parsing error below also
        // yields an empty list instead of throwing.
        if (json.isNullOrBlank() || json == "{}") return emptyList()
        return try {
            val root = JSONObject(json)
            when {
                root.has("items") -> {
                    val arr = root.getJSONArray("items")
                    (0 until arr.length()).mapNotNull { i ->
                        val o = arr.getJSONObject(i)
                        // Missing fields get defaults, so an entry written as {} becomes an
                        // enabled daily lock from 22:00 to 07:00. A missing id gets a new random
                        // UUID on every parse.
                        ScheduleItem(
                            id = o.optString("id", UUID.randomUUID().toString()),
                            type = o.optString("type", ScheduleItem.TYPE_LOCK),
                            start = o.optString("start", "22:00"),
                            end = o.optString("end", "07:00"),
                            repeat = o.optString("repeat", ScheduleItem.REPEAT_DAILY),
                            enabled = o.optBoolean("enabled", true)
                        )
                    }
                }
                // The flat form gives one daily lock item with the fixed id legacy, and only when
                // enabled is true. Otherwise the result is empty.
                root.optBoolean("enabled", false) -> {
                    listOf(
                        ScheduleItem(
                            id = "legacy",
                            type = ScheduleItem.TYPE_LOCK,
                            start = root.optString("lockTime", "22:00"),
                            end = root.optString("unlockTime", "07:00"),
                            repeat = ScheduleItem.REPEAT_DAILY
                        )
                    )
                }
                else -> emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun toJson(items: List<ScheduleItem>): String {
        val root = JSONObject()
        root.put("enabled", items.any { it.enabled })
        // The flat times come from the first lock item, even if that item is disabled. With no
        // lock item, the defaults are written. An empty list writes enabled false and an empty
        // array, which parse reads back as an empty list.
        val firstLock = items.firstOrNull { it.type == ScheduleItem.TYPE_LOCK }
        if (firstLock != null) {
            root.put("lockTime", firstLock.start)
            root.put("unlockTime", firstLock.end)
        } else {
            root.put("lockTime", "22:00")
            root.put("unlockTime", "07:00")
        }
        val arr = JSONArray()
        items.forEach { item ->
            arr.put(
                JSONObject()
                    .put("id", item.id)
                    .put("type", item.type)
                    .put("start", item.start)
                    .put("end", item.end)
                    .put("repeat", item.repeat)
                    .put("enabled", item.enabled)
            )
        }
        root.put("items", arr)
        return root.toString()
    }

    /**
     * Any type other than unlock gets the lock label.
     */
    fun typeLabel(type: String): String =
        if (type == ScheduleItem.TYPE_UNLOCK) "开屏" else "锁屏"

    /**
     * Any repeat value that is not weekday or weekend gets the daily label.
     */
    fun repeatLabel(repeat: String): String = when (repeat) {
        ScheduleItem.REPEAT_WEEKDAY -> "周一至周五"
        ScheduleItem.REPEAT_WEEKEND -> "周末"
        else -> "每天"
    }

    /** 卡片标题，如「锁屏 22:00」 */
    fun cardTitle(item: ScheduleItem): String =
        "${typeLabel(item.type)} ${item.start}"

    /**
     * Missing or non-numeric parts count as 0. So ab gives the morning label with 12 00, and 13:05
     * gives the afternoon label with 01 05.
     */
    fun formatTimeDisplay(time: String): String {
        val parts = time.split(":")
        var h = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val m = parts.getOrNull(1)?.toIntOrNull() ?: 0
        val period = if (h < 12) "上午" else "下午"
        // 12 小时制：0→12(上午)，13→1(下午)…12→12(下午)
        h = when {
            h == 0 -> 12
            h > 12 -> h - 12
            h == 12 -> 12
            else -> h
        }
        val hh = String.format("%02d", h)
        val mm = String.format("%02d", m)
        // 「上午 10 00」以空格分隔
        return "$period $hh $mm"
    }
}
