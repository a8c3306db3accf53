/*
 * Holds a logout outcome as a nullable state string and a nullable error string.
 */
package com.evtetec.domain.models.auth

data class Logout(
    val state: String?,
    val error: String?
)
