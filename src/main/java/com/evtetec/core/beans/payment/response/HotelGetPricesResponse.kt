/*
 * Holds a status string and a nullable list of hotel price results, both read by Gson.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class HotelGetPricesResponse(
    @SerializedName("Status") val status: String?,
    @SerializedName("Result") val result: List<HotelGetPricesResultResponse>?
)
