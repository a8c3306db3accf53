/*
 * Groups the airport, plane, carrier, region and travel policy lists that Gson reads from one JSON
 * object.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Both travel policy lists are typed Any, so Gson fills them with generic values.
 */
data class ReferencesResponse(
    @SerializedName("Airports") val airports: List<AirportReferenceResponse>?,
    @SerializedName("Planes") val planes: List<PlaneResponse>?,
    @SerializedName("Carriers") val carriers: List<CarrierResponse>?,
    @SerializedName("Regions") val regions: List<RegionResponse>?,
    @SerializedName("TravelPolicies") val travelPolicies: List<Any>?,
    @SerializedName("TravelPoliciesRules") val travelPoliciesRules: List<Any>?
)
