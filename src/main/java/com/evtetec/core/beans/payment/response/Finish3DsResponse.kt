/*
 * Wraps the reply to finishing 3Ds: a nullable Result object and an Error string.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class Finish3DsResponse(
    @SerializedName("Result") val result: Finish3DsResultResponse?,
    @SerializedName("Error") val errorState: String
)
