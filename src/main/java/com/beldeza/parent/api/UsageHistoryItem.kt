package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 使用历史日汇总项 */
data class UsageHistoryItem(
    @SerializedName("usageDate") val usageDate: String = "",
    @SerializedName("totalUsageDisplay") val totalUsageDisplay: String = "",
    @SerializedName("totalUsageSec") val totalUsageSec: Int = 0,
)
