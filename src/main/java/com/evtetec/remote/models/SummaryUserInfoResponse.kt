/*
 * Wraps a single UserInfo JSON object, left null when absent.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class SummaryUserInfoResponse(
    @SerializedName("UserInfo")
    val userInfo: UserInfoResponse?
)
