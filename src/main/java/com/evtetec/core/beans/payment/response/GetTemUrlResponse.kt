/*
 * The JSON key TermUrl fills result, and both it and Error may be null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class GetTemUrlResponse(
    @SerializedName("TermUrl") val result: String?,
    @SerializedName("Error") val error: String?
)
