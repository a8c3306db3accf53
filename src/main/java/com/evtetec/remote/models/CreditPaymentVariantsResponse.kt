/*
 * Holds one credit payment variant read by Gson, with each property bound to a capitalized JSON
 * key through its SerializedName annotation.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the response leaves that property null.
 */
data class CreditPaymentVariantsResponse(
    @SerializedName("CreditPeriod")
    val creditPeriod: Int?,
    @SerializedName("CreditPeriodUnit")
    val creditPeriodUnit: String?,
    @SerializedName("PaymentCount")
    val paymentCount: Int?,
    @SerializedName("PaymentInterval")
    val paymentInterval: Int?,
    @SerializedName("PaymentIntervalUnit")
    val paymentIntervalUnit: String?,
    @SerializedName("PaymentAmountWithCommission")
    val paymentAmountWithCommission: Double?,
    @SerializedName("CommissionAmount")
    val commissionAmount: Double?,
    @SerializedName("Sort")
    val sort: Int?
)
