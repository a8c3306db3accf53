/*
 * Holds the result of finishing a 3-D Secure step, which Gson maps from the JSON keys NavigateUrl,
 * CReq, InvoiceState and Error.
 */
package com.evtetec.android.main.buy.beans.d3s

import com.evtetec.android.network.parser.errors.Finish3DsError
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only invoiceState is declared nullable, but Gson can still leave the other fields null when
 * their keys are absent.
 */
data class Finish3DsResult(@SerializedName("NavigateUrl") val navigateUrl: String, @SerializedName("CReq") val cReq: String,
                           @SerializedName("InvoiceState") val invoiceState: String?,
                           @SerializedName("Error") val errorState: Finish3DsError) : Serializable
