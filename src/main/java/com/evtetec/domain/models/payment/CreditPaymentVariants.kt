/*
 * Describes one credit payment option: its period, payment count and interval with their units,
 * amounts and sort order; isActive is the only mutable field and starts false.
 */
package com.evtetec.domain.models.payment

data class CreditPaymentVariants(
    val creditPeriod: Int?,
    val creditPeriodUnit: CreditPaymentVariantsUnit?,
    val paymentCount: Int?,
    val paymentInterval: Int?,
    val paymentIntervalUnit: CreditPaymentVariantsUnit?,
    val paymentAmountWithCommission: Double?,
    val commissionAmount: Double?,
    val sort: Int?,
    var isActive: Boolean = false
)
