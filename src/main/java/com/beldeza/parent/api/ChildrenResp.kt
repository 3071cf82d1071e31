/*
 * Wraps the children list, read from the JSON key children, with no default value.
 */
package com.beldeza.parent.api

import com.google.gson.annotations.SerializedName

data class ChildrenResp(
    @SerializedName("children") val children: List<ChildItem>
)
