/*
 * Turns lock end times into display text: a countdown from remaining milliseconds, a clock time
 * with a day label, and a parser from ISO-8601 text to epoch milliseconds that returns 0 when the
 * text is missing or unreadable.
 */
package com.beldeza.parent.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** 将锁屏/远程锁结束时间格式化为可读文案 */
object LockStatusFormatter {

    fun formatCountdown(remainMs: Long): String {
        // Negative remaining time is clamped to zero, which gives 00:00.
        val totalSec = TimeUnit.MILLISECONDS.toSeconds(remainMs.coerceAtLeast(0))
        val h = totalSec / 3600
        val m = (totalSec % 3600) / 60
        val s = totalSec % 60
        // Hours appear only when at least one hour is left: 3,725,000 ms gives 01:02:05, while
        // 65,000 ms gives 01:05.
        return if (h > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", m, s)
        }
    }

    fun formatEndTime(untilMs: Long): String {
        val date = Date(untilMs)
        val dayPart = dayLabel(untilMs)
        val timePart = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        return "$dayPart$timePart"
    }

    private fun dayLabel(untilMs: Long): String {
        val end = Calendar.getInstance().apply { timeInMillis = untilMs }
        val today = Calendar.getInstance()
        if (isSameDay(end, today)) return "今日"
        // Comparing both year and day of year in the default time zone keeps the result correct
        // across a year-end rollover.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        if (isSameDay(end, tomorrow)) return "明日"
        // Any other day shows month and day, without a year.
        return SimpleDateFormat("M月d日", Locale.getDefault()).format(Date(untilMs))
    }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    fun parseLockUntil(raw: String?): Long {
        if (raw.isNullOrBlank()) return 0
        return try {
            OffsetDateTime.parse(raw, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .toInstant().toEpochMilli()
        } catch (e: Exception) {
            // Falls back to Instant.parse when the offset form fails, and returns 0 if both fail.
            try {
                Instant.parse(raw).toEpochMilli()
            } catch (e: Exception) {
                0L
            }
        }
    }
}
