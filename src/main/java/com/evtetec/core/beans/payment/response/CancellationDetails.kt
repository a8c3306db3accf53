/*
 * Gson model of cancellation terms: a nullable non-refundable flag and a nullable list of
 * CancellationPeriod entries.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class CancellationDetails(
    @SerializedName("NonRefundable") val nonRefundable: Boolean?,
    @SerializedName("Periods") val periods: List<CancellationPeriod>?

)
