/*
 * Carries an airline code with its list of fares, as Gson deserializes it from PascalCase JSON
 * keys.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Airline(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Fares")
    val fares: List<Fare>,
    @SerializedName("MultiTicketAirline")
    val multiTicketAirline: List<Any>
)
