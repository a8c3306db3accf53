/*
 * Carries nullable PaRes and Md strings as private fields that Gson serializes under those keys.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

data class Finish3DsParams (
   @SerializedName("PaRes") private var paRes: String?,
   @SerializedName("Md") private val md: String?
)
