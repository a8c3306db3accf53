/*
 * Gson model of the cart creation result: cart id, first-cart flag and order number, each
 * nullable.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class CreateCartV2ResultResponse(
        @SerializedName("CartId") val cartId: String?,
        @SerializedName("IsFirstCart") val isFirstCart: Boolean?,
        @SerializedName("OrderNumber") val orderNumber: String?

)
