/*
 * Holds an optional amount for each of five currencies, and any of them may be null.
 */
package com.evtetec.domain.models.payment

data class CurrencyAmount(
    val eur: Double?,
    val usd: Double?,
    val rub: Double?,
    val chf: Double?,
    val uah: Double?
)
