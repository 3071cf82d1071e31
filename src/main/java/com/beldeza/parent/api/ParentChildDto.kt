/*
 * Describes one child linked to a parent, with its JSON keys fixed by SerializedName. Every
 * property has a default, so it can be built from any subset of values. canManage defaults to true
 * and onlineStatus to 1, while splashStatus, lastOnlineTime, bindTime and bindStatus are nullable
 * and default to null.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class ParentChildDto(
    @SerializedName("childId") val childId: String = "",
    @SerializedName("childName") val childName: String = "",
    val sex: Int = 0,
    @SerializedName("parentRole") val parentRole: Int = 0,
    @SerializedName("canManage") val canManage: Boolean = true,
    @SerializedName("superAdmin") val superAdmin: Boolean = false,
    @SerializedName("deviceModel") val deviceModel: String = "",
    @SerializedName("onlineStatus") val onlineStatus: Int = 1,
    @SerializedName("splashStatus") val splashStatus: Int? = null,
    @SerializedName("batteryLevel") val batteryLevel: Int = 0,
    @SerializedName("lastOnlineTime") val lastOnlineTime: String? = null,
    @SerializedName("bindTime") val bindTime: String? = null,
    @SerializedName("bindStatus") val bindStatus: Int? = null,
    val status: Int = 0
)
