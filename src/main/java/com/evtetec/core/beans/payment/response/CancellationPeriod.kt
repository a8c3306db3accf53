/*
 * Gson model of one cancellation period: a date range and currency as strings and an amount as
 * Double.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * The null defaults help only Kotlin callers; nonRefundable has no default, so it must be passed.
 */
data class CancellationPeriod(
    @SerializedName("DateTo") val dateTo: String? = null,
    @SerializedName("DateFrom") val dateFrom: String? = null,
    @SerializedName("Currency") val currency: String? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("NonRefundable") val nonRefundable: Boolean?

)
