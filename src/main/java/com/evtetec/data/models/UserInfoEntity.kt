/*
 * Carries a user's ids, names, bonus level and currency, all nullable.
 */
package com.evtetec.data.models

data class UserInfoEntity(
    val userId: String?,
    val userProfileId: String?,
    val name: String?,
    val bonusLevel: String?,
    val currency: String?,
    val firstName: String?,
    val lastName: String?
)
