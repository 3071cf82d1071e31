/*
 * Describes one row of the paged event list that getAppDynamic returns, and appIcon is its only
 * nullable field.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps these values
 * for absent keys.
 */
data class AppDynamicRow(
    val id: String = "",
    @SerializedName("childId") val childId: String = "",
    @SerializedName("actionType") val actionType: Int = 0,
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("appIcon") val appIcon: String? = null,
    @SerializedName("eventTime") val eventTime: String = "",
    @SerializedName("eventTitle") val eventTitle: String = "",
    @SerializedName("eventDesc") val eventDesc: String = "",
)
