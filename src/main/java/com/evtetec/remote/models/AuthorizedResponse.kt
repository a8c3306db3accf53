/*
 * Gson model of the authorization check reply; both fields are nullable for when the JSON leaves
 * them out.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AuthorizedResponse(
    @SerializedName("IsAuthorized") val isAuthorized: Boolean?,
    @SerializedName("UserSession") val userSession: UserSessionResponse?
)
