/*
 * Describes one bonus level by index, name, plain amount and CurrencyAmountEntity, all nullable.
 */
package com.evtetec.data.models

data class BonusLevelEntity(
    val index: Int?,
    val name: String?,
    val amount: Double?,
    val currencyAmount: CurrencyAmountEntity?,
)
