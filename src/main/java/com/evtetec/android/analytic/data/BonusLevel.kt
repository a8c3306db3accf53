/*
 * Describes a named, indexed bonus level with an amount and its value per currency, read by Gson.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class BonusLevel(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("CurrencyAmount")
    val currencyAmount: CurrencyAmount,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Name")
    val name: String
)
