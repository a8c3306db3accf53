/*
 * Gson model of one bonus level: index, name, a plain amount and a nested currency amount, all
 * nullable.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class BonusLevelResponse(
    @SerializedName("Index")
    val index: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("CurrencyAmount")
    val currencyAmount: CurrencyAmountResponse?
)
