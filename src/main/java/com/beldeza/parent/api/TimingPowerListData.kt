package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 定时开关机列表包装 */
data class TimingPowerListData(
    @SerializedName("canManage") val canManage: Boolean = true,
    val list: List<TimingPowerItem> = emptyList(),
)
