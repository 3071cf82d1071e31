/*
 * Gson fills these daily limit fields from the JSON keys named in @SerializedName.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/**
 * limitEnabled is an Int flag, unlike the Boolean canManage.
 */
data class DailyLimitData(
    @SerializedName("limitEnabled") val limitEnabled: Int = 0,
    @SerializedName("dailyLimitSec") val dailyLimitSec: Int = 0,
    @SerializedName("limitDisplay") val limitDisplay: String = "",
    @SerializedName("canManage") val canManage: Boolean = true
)
