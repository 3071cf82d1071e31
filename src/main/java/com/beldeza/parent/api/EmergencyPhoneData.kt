package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 紧急联系电话（爸爸、妈妈、其他） */
data class EmergencyPhoneData(
    @SerializedName("fatherPhone") val fatherPhone: String? = null,
    @SerializedName("motherPhone") val motherPhone: String? = null,
    @SerializedName("otherPhone") val otherPhone: String? = null,
)
