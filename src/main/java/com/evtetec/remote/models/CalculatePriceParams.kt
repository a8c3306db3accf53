/*
 * Request body carrying only a cart id, serialised under the key "CartId".
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CalculatePriceParams(
    @SerializedName("CartId") val cartId: String?
)
