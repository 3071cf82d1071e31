/*
 * Holds one app's usage as whole minutes. The id field has no SerializedName, so Gson matches it
 * by property name.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class AppUsage(
    val id: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("appIcon") val appIcon: String = "",
    @SerializedName("durationMinutes") val durationMinutes: Int = 0
)
