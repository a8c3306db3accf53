/*
 * Groups the lookup lists for airports, carriers, planes and regions that Gson reads from a single
 * JSON object.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class References(
    @SerializedName("Airports")
    val airports: List<Airport>,
    @SerializedName("Carriers")
    val carriers: List<Carrier>,
    @SerializedName("Planes")
    val planes: List<Plane>,
    @SerializedName("Regions")
    val regions: List<Region>
)
