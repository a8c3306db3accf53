/*
 * Holds the navigate URL, the CReq value and a nullable invoice state read from the Result object.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class Finish3DsResultResponse(
    @SerializedName("NavigateUrl") val navigateUrl: String,
    @SerializedName("CReq") val cReq: String,
    @SerializedName("InvoiceState") val invoiceState: String?
)
