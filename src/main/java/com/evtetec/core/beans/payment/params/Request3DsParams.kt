/*
 * Request body for Gson with order and invoice identifiers held in private fields.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

data class Request3DsParams(
    @SerializedName("MdOrder")
    private val mdOrder: String?,
    @SerializedName("InvoiceNumber")
    private val invoiceNumber: String?
)
