/*
 * Credentials that Gson writes under the UserName and Password JSON keys.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class RegisterParams(
    @SerializedName("UserName") val userName: String,
    @SerializedName("Password") val password: String
)
