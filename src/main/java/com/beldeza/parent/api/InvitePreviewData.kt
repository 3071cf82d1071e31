/*
 * Carries a child's id, name, sex and parentRole; numbers default to 0, strings to empty.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class InvitePreviewData(
    @SerializedName("childId") val childId: String = "",
    @SerializedName("childName") val childName: String = "",
    val sex: Int = 0,
    @SerializedName("parentRole") val parentRole: Int = 0
)
