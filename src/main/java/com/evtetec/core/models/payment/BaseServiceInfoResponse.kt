/*
 * Models a service-info response as a sealed family of six data classes that share a service key,
 * order status and order number, and differ only in the type of their OrderInfo payload. When Gson
 * is asked for this base type, the annotated ServiceInfoDeserializer builds the instance, so the
 * subclass is chosen there rather than by reflection over these classes. Because the class is
 * sealed, callers can branch over its subclasses with an exhaustive when.
 */
package com.evtetec.core.models.payment

import com.evtetec.core.beans.payment.params.OnlineCheckinDetails
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ServiceInfoDeserializer::class)
sealed class BaseServiceInfoResponse {

    /**
     * Every subclass overrides these three from its own constructor under the same JSON names, so
     * code holding only the base type can read them without knowing the service kind.
     */
    abstract val serviceKey: String?
    abstract val orderStatus: String?
    abstract val orderNumber: String?

    data class AviaServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: AviaServiceInfoOrderInfo?,

        ) : BaseServiceInfoResponse()


    data class HotelServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: HotelServiceInfoOrderInfoResponse?,
        ) : BaseServiceInfoResponse()


    /**
     * This subclass is separate from AviaServiceInfoResponse, so ancillary orders carry their own
     * OrderInfo model under the same JSON key.
     */
    data class AviaAncillaryServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: AviaAncillaryServiceInfoOrderInfoResponse?,
        ) : BaseServiceInfoResponse()


    data class InsuranceServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: InsuranceServiceInfoOrderInfoResponse?,
        ) : BaseServiceInfoResponse()


    data class TravelAbroadInsuranceServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: TravelAbroadInsuranceServiceInfoOrderInfoResponse?,
        ) : BaseServiceInfoResponse()


    /**
     * Unlike the other subclasses, this payload reuses OnlineCheckinDetails from the beans package
     * instead of a response model in this package.
     */
    data class OnlineCheckinServiceInfoResponse(
        @SerializedName("ServiceKey")
        override val serviceKey: String?,

        @SerializedName("OrderStatus")
        override val orderStatus: String?,

        @SerializedName("OrderNumber")
        override val orderNumber: String?,

        @SerializedName("OrderInfo")
        val orderInfo: OnlineCheckinDetails?,
    ) : BaseServiceInfoResponse()
}
