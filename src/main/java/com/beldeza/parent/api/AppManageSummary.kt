/*
 * Carries the black and white list counts plus canManage. Missing keys fall back to zero and true.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class AppManageSummary(
    @SerializedName("blackCount") val blackCount: Int = 0,
    @SerializedName("whiteCount") val whiteCount: Int = 0,
    @SerializedName("canManage") val canManage: Boolean = true
)
