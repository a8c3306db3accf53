/*
 * Holds login credentials that Gson writes as the JSON keys Login and Password.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class LoginParams(
    @SerializedName("Login") val login: String,
    @SerializedName("Password") val password: String
)
