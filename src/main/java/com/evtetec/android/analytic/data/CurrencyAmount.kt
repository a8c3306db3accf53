/*
 * Holds one amount in five currencies, with Gson filling each property from the JSON key with that
 * upper-case currency code.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class CurrencyAmount(
    @SerializedName("CHF")
    val cHF: Double,
    @SerializedName("EUR")
    val eUR: Double,
    @SerializedName("RUB")
    val rUB: Double,
    @SerializedName("UAH")
    val uAH: Double,
    @SerializedName("USD")
    val uSD: Double
)
