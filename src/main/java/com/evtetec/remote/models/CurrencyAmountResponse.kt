/*
 * Maps a JSON object keyed by five currency codes to one nullable Double each; an absent code
 * leaves its property null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CurrencyAmountResponse(
    @SerializedName("EUR")
    val eur: Double?,
    @SerializedName("USD")
    val usd: Double?,
    @SerializedName("RUB")
    val rub: Double?,
    @SerializedName("CHF")
    val chf: Double?,
    @SerializedName("UAH")
    val uah: Double?
)
