/*
 * Error name and description from JSON, and either may be null.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("Name") val name: String?,
    @SerializedName("Description") val description: String?
)
