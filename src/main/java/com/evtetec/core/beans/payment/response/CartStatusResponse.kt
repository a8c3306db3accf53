/*
 * Gson model of cart status: status text, Error items read from the JSON key "Errors", and an
 * invoice number.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class CartStatusResponse(
    @SerializedName("Status") val status: String?,
    @SerializedName("Errors") val error: List<Error>?,
    @SerializedName("InvoiceNumber") val invoiceNumber: String?
)
