/*
 * Carries a user's identity and profile fields read from JSON; even Authorized and BonusLevel
 * arrive as nullable strings, so interpreting them as flags or numbers happens outside this type.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("UserProfileId")
    val userProfileId: String?,
    @SerializedName("Authorized")
    val authorized: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("BonusLevel")
    val bonusLevel: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?
)
