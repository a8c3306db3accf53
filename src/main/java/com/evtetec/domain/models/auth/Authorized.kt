/*
 * Pairs a nullable authorization flag with an optional user session; either may be null.
 */
package com.evtetec.domain.models.auth

data class Authorized(
    val isAuthorized: Boolean?,
    val userSession: UserSession?
)
