package com.beldeza.parent.api

/** 图片上传结果 */
data class UploadImageData(
    val url: String = "",
    val fileName: String = "",
    val ossId: String = "",
)
