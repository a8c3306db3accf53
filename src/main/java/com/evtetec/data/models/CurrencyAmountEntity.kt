/*
 * Holds one amount given in five currencies, each nullable.
 */
package com.evtetec.data.models

data class CurrencyAmountEntity(
    val eur: Double?,
    val usd: Double?,
    val rub: Double?,
    val chf: Double?,
    val uah: Double?
)
