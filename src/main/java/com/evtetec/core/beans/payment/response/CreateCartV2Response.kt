/*
 * Gson model of a cart creation reply: a CreateCartV2ResultResponse result and a nullable error
 * text.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

data class CreateCartV2Response(
        @SerializedName("Result") val result: CreateCartV2ResultResponse,
        @SerializedName("Error") val error: String?
)
