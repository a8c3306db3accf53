package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * @property id Идентификатор HotelOrder
 * @property totalPrice стоимость;
 * @property bonus бонусы.
 *
 * */
data class HotelOrderServiceInfoOrderInfoResponse(
    @SerializedName("Id")
    val id: String?,

    @SerializedName("TotalPrice")
    val totalPrice: TotalPriceHotelOrderServiceInfoOrderInfoResponse?,

    @SerializedName("Bonus")
    val bonus: Double?
)
