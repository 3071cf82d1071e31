/*
 * Carries one invite code string, empty by default, under JSON key inviteCode.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class InviteCodeData(
    @SerializedName("inviteCode") val inviteCode: String = ""
)
