/*
 * Gson-mapped remote-control state for one child: manage and online flags plus its list of
 * RemoteControlItem entries.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class RemoteControlData(
    @SerializedName("childId") val childId: String = "",
    @SerializedName("canManage") val canManage: Boolean = true,
    @SerializedName("childOnline") val childOnline: Boolean = true,
    val configured: Boolean = false,
    val items: List<RemoteControlItem> = emptyList(),
)
