/*
 * Bundles a User with childCount and memberCount, both 0 unless given.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class ProfileResp(
    val user: User,
    @SerializedName("childCount") val childCount: Int = 0,
    @SerializedName("memberCount") val memberCount: Int = 0
)
