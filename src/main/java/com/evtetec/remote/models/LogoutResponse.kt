/*
 * Gson maps a logout reply's "State" and "Error" JSON keys onto nullable strings.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("State")
    val state: String?,
    @SerializedName("Error")
    val error: String?
)
