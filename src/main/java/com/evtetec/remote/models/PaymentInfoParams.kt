/*
 * Payment details nested in PayInvoiceParams, with the amount sent as a string rather than a
 * number; the escaped "\$type" annotation maps the literal JSON key $type.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class PaymentInfoParams(
    @SerializedName("Amount")
    val amount: String?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("DeepLink")
    val deepLink: String?,
    @SerializedName("TermUrl3Ds")
    val termUrl3Ds: String?,
    @SerializedName("\$type")
    val type: String?
)
