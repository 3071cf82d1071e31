/*
 * Holds an API reply's code, message and data; codes 0 and 200 both count as success.
 */
package com.beldeza.parent.api

data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
) {
    fun isSuccess(): Boolean = code == 0 || code == 200
}
