/*
 * Request body that carries the session id under the SessionId key.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AuthorizedParams(
    @SerializedName("SessionId") val sessionId: String
)
