/*
 * A user record in which every field defaults to empty text or zero.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class User(
    val id: String = "",
    val phone: String = "",
    val nickname: String = "",
    val avatar: String = "",
    @SerializedName("bindCode") val bindCode: Int = 0
)
