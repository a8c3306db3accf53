/*
 * Payload inside the Result of CreateCartV2Response; any of its three keys may be absent, leaving
 * null.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CreateCartV2ResultResponse(
    @field:SerializedName("CartId") val cartId: String?,
    @field:SerializedName("IsFirstCart") val isFirstCart: Boolean?,
    @field:SerializedName("OrderNumber") val orderNumber: String?

)
