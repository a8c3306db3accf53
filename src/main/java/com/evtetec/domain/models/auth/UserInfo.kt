/*
 * Groups user profile fields, namely identifiers, names, bonus level and currency, all of them
 * nullable.
 */
package com.evtetec.domain.models.auth

data class UserInfo(
    val userId: String?,
    val userProfileId: String?,
    val name: String?,
    val bonusLevel: String?,
    val currency: String?,
    val firstName: String?,
    val lastName: String?
)
