/*
 * Carries a usage response: a list of usages plus total minutes and total hours as text.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass all three.
 */
data class UsageResp(
    val usages: List<AppUsage>,
    @SerializedName("totalMinutes")
    val totalMinutes: Int,
    @SerializedName("totalHours")
    val totalHours: String
)
