/*
 * Wraps a nullable session identifier as the whole of a user session.
 */
package com.evtetec.domain.models.auth

data class UserSession(
    val sessionId: String?
)
