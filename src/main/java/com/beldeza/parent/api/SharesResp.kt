/*
 * Gson wrapper for ShareMemberItem entries; a missing key leaves an empty list.
 */
package com.beldeza.parent.api

data class SharesResp(
    val members: List<ShareMemberItem> = emptyList(),
)
