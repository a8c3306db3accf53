/*
 * Wraps a nullable user profile, so callers must handle its absence.
 */
package com.evtetec.data.models

data class SummaryUserInfoEntity(
    val userInfo: UserInfoEntity?
)
