/*
 * Carries a fare family's name and description, mapped from JSON keys by Gson.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class FareFamily(
    @SerializedName("Description")
    val description: String,
    @SerializedName("Name")
    val name: String
)
