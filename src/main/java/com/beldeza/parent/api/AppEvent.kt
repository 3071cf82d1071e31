/*
 * Describes one app event with fields that overlap AppDynamicRow, plus a string eventType.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give Gson a no-arg constructor, so absent keys keep these defaults.
 */
data class AppEvent(
    val id: String = "",
    val appName: String = "",
    val packageName: String = "",
    @SerializedName("appIcon") val appIcon: String = "",
    val eventType: String = "",
    @SerializedName("eventTime") val eventTime: String = "",
    @SerializedName("eventTitle") val eventTitle: String = "",
    @SerializedName("eventDesc") val eventDesc: String = "",
    @SerializedName("actionType") val actionType: Int = 0,
)
