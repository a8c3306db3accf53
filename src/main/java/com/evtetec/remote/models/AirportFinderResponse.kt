/*
 * Gson model of the airport finder reply: a list of Country entries.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class AirportFinderResponse(
    @SerializedName("Countries") val countries: List<Country>
)
