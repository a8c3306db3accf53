/*
 * Gson model holding one nullable cart id, serialized as "CartId".
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

data class CalculatePriceParams(
    @SerializedName( "CartId")
    val cartId: String?

)
