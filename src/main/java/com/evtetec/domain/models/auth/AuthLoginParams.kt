/*
 * Carries the non-null login and password that one login call takes as input.
 */
package com.evtetec.domain.models.auth

data class AuthLoginParams(
    val login: String,
    val password: String,
)
