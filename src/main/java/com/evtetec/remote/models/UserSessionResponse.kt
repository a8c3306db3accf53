/*
 * Holds only the SessionId string from JSON, null when the key is absent.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class UserSessionResponse(
    @SerializedName("SessionId")
    val sessionId: String?
)
