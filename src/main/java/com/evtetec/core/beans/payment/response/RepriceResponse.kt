/*
 * Holds a reprice reply with a nested result object and an error string, both nullable.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class RepriceResponse(
    @SerializedName("Result")
    val result: RepriceResponseResultResponse?,
    @SerializedName("Error")
    val error: String?
)
