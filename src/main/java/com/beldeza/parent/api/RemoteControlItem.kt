/*
 * Gson-mapped entry for one remote control, holding its limit settings alongside ready-made
 * remaining-time and status text.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class RemoteControlItem(
    @SerializedName("controlType") val controlType: String = "",
    @SerializedName("controlName") val controlName: String = "",
    val unlimited: Boolean = true,
    @SerializedName("durationSec") val durationSec: Int = 0,
    @SerializedName("remainingSec") val remainingSec: Int = 0,
    @SerializedName("remainingDisplay") val remainingDisplay: String = "",
    @SerializedName("statusDisplay") val statusDisplay: String = "",
)
