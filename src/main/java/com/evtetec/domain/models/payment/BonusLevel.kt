/*
 * Pairs a level's index and name with its amount and CurrencyAmount, all nullable.
 */
package com.evtetec.domain.models.payment

data class BonusLevel(
    val index: Int?,
    val name: String?,
    val amount: Double?,
    val currencyAmount: CurrencyAmount?
)
