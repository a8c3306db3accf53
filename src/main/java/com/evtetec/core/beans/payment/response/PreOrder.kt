/*
 * Gson maps the capitalized JSON keys named in each @SerializedName onto the properties of this
 * pre-order.
 */
package com.evtetec.core.beans.payment.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; rooms holds Room
 * objects, and cancellation data arrives as strings plus a CancellationDetails object.
 */
data class PreOrder(
    @SerializedName("Id")
    val id: String?,
    @SerializedName("OfferId")
    val offerId: String?,
    @SerializedName("RoomCount")
    val roomCount: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("TotalAmount")
    val totalAmount: Double?,
    @SerializedName("TotalAmountWithDiscount")
    val totalAmountWithDiscount: Double?,
    @SerializedName("Discount")
    val discount: Double?,
    @SerializedName("Rooms")
    val rooms: List<Room>?,
    @SerializedName("CancellationPolicy")
    val cancellationPolicy: String?,
    @SerializedName("CancellationDetails")
    val cancellationDetails: CancellationDetails?,
    @SerializedName("CancellationType")
    val cancellationType: String?
)
