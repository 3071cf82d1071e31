package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 各应用使用时长项 */
data class UsageAppItem(
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("appIcon") val appIcon: String? = null,
    @SerializedName("usageSec") val usageSec: Int = 0,
    @SerializedName("durationMinutes") val durationMinutes: Int = 0,
    @SerializedName("usageDisplay") val usageDisplay: String? = null,
)
