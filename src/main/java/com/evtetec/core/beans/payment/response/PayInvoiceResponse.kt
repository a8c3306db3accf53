/*
 * Gson fills these nullable fields from an invoice payment reply, matching each SerializedName
 * key.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class PayInvoiceResponse(
    @SerializedName("Result")
    val result: PayInvoiceResultResponse?,
    @SerializedName("HasError")
    val hasError: Boolean?,
    @SerializedName("Error")
    val error: String?
)
