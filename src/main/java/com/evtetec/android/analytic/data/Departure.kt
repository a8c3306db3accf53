/*
 * Gson model for a departure point, reading City, Code and Country from JSON as plain strings.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Departure(@SerializedName("City") val city: String,
                     @SerializedName("Code") val code: String,
                     @SerializedName("Country") val country: String)
