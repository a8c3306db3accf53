/*
 * Request body for paying an invoice, which Gson serializes with the nested PaymentInfoParams
 * under the "PaymentInfo" key.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class PayInvoiceParams(
    @SerializedName("PaymentInfo")
    val paymentInfo: PaymentInfoParams?,
    @SerializedName("TouchPoint")
    val touchPoint: String?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("_Serialize")
    val serialize: String?
)
