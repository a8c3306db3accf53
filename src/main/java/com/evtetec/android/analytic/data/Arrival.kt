/*
 * Names an arrival point by city, code and country, parsed by Gson from JSON.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Arrival(
    @SerializedName("City")
    val city: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Country")
    val country: String
)
