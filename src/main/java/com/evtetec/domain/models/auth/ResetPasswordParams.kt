/*
 * Holds the single non-null user name that a password reset takes as input.
 */
package com.evtetec.domain.models.auth

data class ResetPasswordParams(
    val userName: String
)
