/*
 * Pairs the app limit entries with a canManage flag that defaults to true.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class AppLimitListData(
    @SerializedName("canManage") val canManage: Boolean = true,
    val list: List<AppLimitItem> = emptyList()
)
