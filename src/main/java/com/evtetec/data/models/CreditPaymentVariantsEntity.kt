/*
 * Holds one credit payment option; every field is nullable, so values absent from the source stay
 * null.
 */
package com.evtetec.data.models

data class CreditPaymentVariantsEntity(
    val creditPeriod: Int?,
    val creditPeriodUnit: String?,
    val paymentCount: Int?,
    val paymentInterval: Int?,
    val paymentIntervalUnit: String?,
    val paymentAmountWithCommission: Double?,
    val commissionAmount: Double?,
    val sort: Int?
)
