/*
 * Gson builds this from the Result object of an invoice payment reply; each field is nullable, so
 * a key absent from the JSON leaves it null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class PayInvoiceResultResponse(
    @SerializedName("InvoiceState")
    val invoiceState: String?,
    @SerializedName("NavigateUrl")
    val navigateUrl: String?,
    @SerializedName("NeedRedirect")
    val needRedirect: Boolean?,
    @SerializedName("MdOrder")
    val mdOrder: String?,
    @SerializedName("PaReq")
    val paReq: String?,
    @SerializedName("ThreedsV2Data")
    val threedsV2Data: ThreedsV2DataResponse?
)
