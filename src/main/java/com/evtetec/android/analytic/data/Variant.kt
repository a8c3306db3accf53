/*
 * Holds one variant record that Gson maps to and from JSON, with each property tied to its
 * PascalCase key through @SerializedName.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

/**
 * Debug is typed Any, so Gson fills it with whatever shape the JSON holds, such as maps, lists or
 * primitives; Id is an Int, while OriginalId stays a String.
 */
data class Variant(
	@SerializedName("AdditionalInformations") val additionalInformations: List<String>, 
	@SerializedName("AncillaryBaggageSupported") val ancillaryBaggageSupported: Boolean, 
	@SerializedName("AtcSupported") val atcSupported: Boolean, 
	@SerializedName("ConfirmState") val confirmState: Int, 
	@SerializedName("Debug") val debug: Any, 
	@SerializedName("Id") val id: Int, 
	@SerializedName("Legs") val legs: List<Leg>, 
	@SerializedName("OriginalId") val originalId: String, 
	@SerializedName("TravelTime") val travelTime: String, 
	@SerializedName("UpsellSupported") val upsellSupported: Boolean
)
