/*
 * Holds one request record that Gson reads from or writes to JSON, with each property tied to its
 * PascalCase key through @SerializedName.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Request(
	@SerializedName("ADTCount") val aDTCount: Int, 
	@SerializedName("CNNCount") val cNNCount: Int, 
	@SerializedName("Class") val classX: String, 
	@SerializedName("CreateTime") val createTime: String, 
	@SerializedName("Customer") val customer: Customer, 
	@SerializedName("Directions") val directions: List<DirectionXX>, 
	@SerializedName("INFCount") val iNFCount: Int, 
	@SerializedName("Id") val id: String, 
	@SerializedName("SynonymId") val synonymId: String, 
	@SerializedName("TimeToTravel") val timeToTravel: Int, 
	@SerializedName("TravelDuration") val travelDuration: Int
)
