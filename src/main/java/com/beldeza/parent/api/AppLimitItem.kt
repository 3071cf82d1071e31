/*
 * Holds one app's limit entry for Gson. Every field has a default, so keys missing from the JSON
 * keep those values.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class AppLimitItem(
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("appIcon") val appIcon: String = "",
    @SerializedName("limitType") val limitType: Int = 0,
    @SerializedName("dailyLimitSec") val dailyLimitSec: Int = 0,
    @SerializedName("limitDisplay") val limitDisplay: String = ""
)
