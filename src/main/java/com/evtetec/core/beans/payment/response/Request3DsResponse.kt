/*
 * Gson reads the State and Error strings from the reply, and missing keys leave null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class Request3DsResponse(
    @SerializedName("State")
    val state: String?,
    @SerializedName("Error")
    val error: String?
)
