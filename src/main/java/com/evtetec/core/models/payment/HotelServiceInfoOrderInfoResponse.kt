package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Данные о заказе отеля
 *
 * @property id Идентификатор заказа
 * @property hotelOrder информация о заказе отеля
 *
 * */
data class HotelServiceInfoOrderInfoResponse(
    @SerializedName("OrderId")
    val id: String?,

    @SerializedName("HotelOrder")
    val hotelOrder: HotelOrderServiceInfoOrderInfoResponse?
)
