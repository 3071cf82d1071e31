/*
 * Gson-mapped entry, one per element of SharesResp.members.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class ShareMemberItem(
    val id: String = "",
    val nickname: String = "",
    val phone: String = "",
    val relation: String = "",
    val permission: String = "",
    @SerializedName("isSelf") val isSelf: Boolean = false,
)
