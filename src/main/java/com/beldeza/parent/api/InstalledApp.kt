package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 孩子设备上的应用；selected 表示已在 listType 对应的名单中 */
data class InstalledApp(
    @SerializedName("packageName") val packageName: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("appIcon") val appIcon: String = "",
    @SerializedName("selected") val selected: Boolean = false,
    @SerializedName("listType") val listType: Int = 0,
)
