/*
 * Holds a single session id string that may be null.
 */
package com.evtetec.data.models

data class UserSessionEntity(
    val sessionId: String?
)
