/*
 * Gson model of a best-fares reply: an untyped error value plus a fare list.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class BestFaresResponse(
    @SerializedName("Error") val error: Any,
    @SerializedName("Fares") val fares: List<Fare>
)
