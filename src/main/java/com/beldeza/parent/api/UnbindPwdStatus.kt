package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

/** 解绑密码设置状态 */
data class UnbindPwdStatus(
    @SerializedName("hasSet") val hasSet: Boolean = false,
)
