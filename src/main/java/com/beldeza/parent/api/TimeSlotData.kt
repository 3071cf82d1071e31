/*
 * Gson-mapped time-slot rule for one child: start and end strings, cycle and status codes, and a
 * ready-made range label.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class TimeSlotData(
    val configured: Boolean = false,
    @SerializedName("canManage") val canManage: Boolean = true,
    @SerializedName("childId") val childId: String = "",
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null,
    @SerializedName("executeCycle") val executeCycle: Int? = null,
    val status: Int? = null,
    @SerializedName("timeRangeDisplay") val timeRangeDisplay: String = "",
)
