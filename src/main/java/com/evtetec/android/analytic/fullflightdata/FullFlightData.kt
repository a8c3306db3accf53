/*
 * Models order and flight JSON payloads as Kotlin data classes that Gson fills by reflection.
 * Order and OrderData have the same fields, except that OrderData also carries
 * ServicesAvailability. Both hold Carts, and each Cart lists ServiceInfo entries, so a parsed
 * order is read by walking its carts and then their services.
 */
package com.evtetec.android.analytic.fullflightdata

import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace: the types inside are nested, not inner, so they are built without a
 * FullFlightData instance, as in FullFlightData.Cart(...).
 */
class FullFlightData {
    /**
     * Property names copy the JSON keys exactly, so Gson matches them by field name even where no
     * SerializedName is given, and renaming one without adding the annotation would leave it
     * unfilled. Fields typed Any take Gson's generic values: a map for an object, a list for an
     * array and a Double for any number.
     */
    data class OrderInfo(val AccountNumber: String,
                         val ActionsAllowed: String,
                         val AgentCommission: Double,
                         val Amount: Double,
                         val AviaTicketInfos: List<Any>,
                         val Booked: String,
                         val Canceled: Any,
                         val CeiledPrice: Double,
                         val ChangeRequestId: Any,
                         val ChangeStatusDate: String,
                         val ChoosenPackageName: String,
                         val ChoosenRate: String,
                         val CreatedDate: String,
                         @SerializedName("Currency")
                         val Currency: String,
                         val EndDateMsk: String,
                         val Error: String,
                         val Expires: String,
                         val HardCopyRef: Any,
                         val IsOrphan: Boolean,
                         val IsStale: Boolean,
                         val IsTest: Boolean,
                         val Issued: Any,
                         val OrderId: String,
                         val OrderNumber: String,
                         val OrderType: String,
                         val Package2Allowed: Boolean,
                         val PaySystemTag: String,
                         val PolicyId: String,
                         val PolicyNumber: String,
                         val Price: Double,
                         val PriceEur: Double,
                         val PriceRub: Double,
                         val PsMarkup: Double,
                         val ReturnAllowed: Boolean,
                         val ReturnRequired: Boolean,
                         val Returned: Any,
                         @SerializedName("StartDateMsk")
                         val StartDateMsk: String,
                         val Status: String,
                         val StatusTag: Any,
                         val TicketId: String,
                         val Url: Any)

    /**
     * The JSON keys are capitalised while these properties are camelCase, so each property relies
     * on its SerializedName to be filled. Only error is nullable.
     */
    data class Order(
            @SerializedName("OrderId")
            val orderId: String,
            @SerializedName("Error")
            val error: String?,
            @SerializedName("ProfileId")
            val profileId: String,
            @SerializedName("Status")
            val status: String,
            @SerializedName("Carts")
            val carts: List<Cart>,
            @SerializedName("IsOldOrder")
            val isOldOrder: Boolean)

    /**
     * Used by both Order and OrderData, with one ServiceInfo per service key.
     */
    data class Cart (
            @SerializedName("CartNumber")
            val cartNumber: String,
            @SerializedName("CartId")
            val cartId: String,
            @SerializedName("ServicesInfo")
            val servicesInfo: List<ServiceInfo>,
            @SerializedName("PaySystemTag")
            val paySystemTag: String)

    data class ServiceInfo (
            @SerializedName("ServiceKey")
            val serviceKey: String,
            @SerializedName("OrderStatus")
            val orderStatus: String)

    /**
     * Has the same fields as Order, plus servicesAvailability, which is typed Any? so whatever
     * JSON value arrives is kept untyped or left null.
     */
    data class OrderData(
            @SerializedName("OrderId")
            val orderId: String,
            @SerializedName("Error")
            val error: String?,
            @SerializedName("ProfileId")
            val profileId: String,
            @SerializedName("Status")
            val status: String,
            @SerializedName("ServicesAvailability")
            val servicesAvailability: Any?,
            @SerializedName("Carts")
            val carts: List<Cart>,
            @SerializedName("IsOldOrder")
            val isOldOrder: Boolean)

    /**
     * Has the same shape as DeparturePoint and differs from it only as a type.
     */
    data class ArrivalPoint(
            @SerializedName("AirportCode")
            val AirportCode: String
    )

    data class DeparturePoint(
            @SerializedName("AirportCode")
            val AirportCode: String
    )
}
