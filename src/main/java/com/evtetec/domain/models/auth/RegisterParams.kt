/*
 * Bundles a non-null user name and password as one registration input.
 */
package com.evtetec.domain.models.auth

data class RegisterParams(
    val userName: String,
    val password: String
)
