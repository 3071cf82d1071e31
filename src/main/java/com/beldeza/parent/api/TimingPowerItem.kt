package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 定时开关机项 */
data class TimingPowerItem(
    val id: String = "",
    @SerializedName("childId") val childId: String = "",
    @SerializedName("powerType") val powerType: Int = 0,
    @SerializedName("executeCycle") val executeCycle: Int = 0,
    @SerializedName("executeTime") val executeTime: String = "",
    val status: Int = 0,
)
