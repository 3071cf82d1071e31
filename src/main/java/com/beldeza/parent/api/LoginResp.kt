/*
 * Pairs a token string with a User; neither field has a default.
 */
package com.beldeza.parent.api

data class LoginResp(
    val token: String,
    val user: User
)
