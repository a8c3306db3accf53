/*
 * Gson model pairing a plane's code and name from JSON.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class PlaneResponse(
    @SerializedName("Code")
    val code: String?,
    @SerializedName("Name")
    val name: String?
)
