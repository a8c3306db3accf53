/*
 * Gson fills NewPrice and IsChanged from reprice JSON, and absent fields stay null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class RepriceResponseResultResponse(
    @SerializedName("NewPrice")
    val price: Double?,
    @SerializedName("IsChanged")
    val isChanged: Boolean?
)
