/*
 * Holds a document's name, code and content, which Gson reads from the matching JSON keys.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class DocData(
    @SerializedName("docName") val docName: String = "",
    @SerializedName("docCode") val docCode: String = "",
    @SerializedName("docContent") val docContent: String = ""
)
