/*
 * Gson reads a device's reported state into these fields: online and screen flags, battery,
 * binding, two separate lock states that each have remaining minutes and an optional end time, and
 * connection details.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class DeviceStatus(
    val online: Boolean = false,
    val screenOn: Boolean = false,
    val battery: Int = 0,
    val bound: Boolean = false,
    @SerializedName("appRemoved") val appRemoved: Boolean = false,
    val deviceName: String = "",
    val osVersion: String = "",
    @SerializedName("remoteLocked") val remoteLocked: Boolean = false,
    @SerializedName("lockUntil") val lockUntil: String? = null,
    @SerializedName("lockRemainMinutes") val lockRemainMinutes: Int = 0,
    @SerializedName("deviceLocked") val deviceLocked: Boolean = false,
    @SerializedName("lockReason") val lockReason: String = "",
    @SerializedName("deviceLockRemainMinutes") val deviceLockRemainMinutes: Int = 0,
    @SerializedName("deviceLockUntil") val deviceLockUntil: String? = null,
    @SerializedName("connectionStatus") val connectionStatus: String = "",
    @SerializedName("connectionAlert") val connectionAlert: String = "",
    @SerializedName("lastHeartbeatAt") val lastHeartbeatAt: String? = null,
    @SerializedName("childOnline") val childOnline: Boolean = true
)
