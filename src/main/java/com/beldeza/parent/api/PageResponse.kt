/*
 * Wraps one page of rows with total, code and msg; isSuccess accepts code 0 or 200, so a 500
 * fails.
 */
package com.beldeza.parent.api

data class PageResponse<T>(
    val total: Int = 0,
    val rows: List<T> = emptyList(),
    val code: Int = 0,
    val msg: String = ""
) {
    fun isSuccess() = code == 0 || code == 200
}
