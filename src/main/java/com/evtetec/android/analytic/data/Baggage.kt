/*
 * Wraps the JSON "ADT" object in a single ADT property for Gson.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Baggage(
    @SerializedName("ADT")
    val ADT: ADT
)
