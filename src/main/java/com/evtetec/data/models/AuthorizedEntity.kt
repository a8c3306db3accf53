/*
 * Combines a nullable authorization flag with a nullable user session.
 */
package com.evtetec.data.models

data class AuthorizedEntity(
    val isAuthorized: Boolean?,
    val userSession: UserSessionEntity?
)
