/*
 * Result is typed Any, so Gson yields maps, lists, numbers or strings for it, and Error is plain
 * text.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class SaveCartResponse(
    @SerializedName("Result")
    val result: Any?,
    @SerializedName("Error")
    val error: String?
)
