/*
 * Envelope for a cart-creation reply: a Result payload and a nullable Error string.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class CreateCartV2Response(
    @field:SerializedName("Result") val result: CreateCartV2ResultResponse,
    @field:SerializedName("Error") val error: String?
)
