/*
 * Describes one child entry with binding, online and permission flags. Unannotated fields map to
 * JSON keys of the same name, and missing keys keep defaults such as canManage true and parentRole
 * 0.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class ChildItem(
    val id: String = "",
    val name: String = "",
    val avatar: String = "",
    val motto: String = "",
    val bound: Boolean = false,
    @SerializedName("appRemoved") val appRemoved: Boolean = false,
    @SerializedName("pendingBind") val pendingBind: Boolean = false,
    val online: Boolean = false,
    @SerializedName("deviceName") val deviceName: String = "",
    @SerializedName("canManage") val canManage: Boolean = true,
    @SerializedName("parentRole") val parentRole: Int = 0
)
