/*
 * Wraps baggage allowance details under the JSON key "ADT", null when absent.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class BaggageResponse(
    @SerializedName("ADT") val adt: BaggageDetailsResponse?
)
