package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * [GetServicesInfoFullDetailsResponse]
 *
 * @property orderId - Идентификатор заказа
 * @property error - Код ошибки
 * @property profileId - Идентификатор пользователя
 * @property status - Статус оплаты заказа
 * @property servicesAvailability - Доступные сервисы
 * @property carts - Корзины заказа
 * @property isOldOrder - Заказ находится в архиве
 * */
data class GetServicesInfoFullDetailsResponse(
    @SerializedName("OrderId")
    val orderId: String?,

    @SerializedName("Error")
    val error: String?,

    @SerializedName("ProfileId")
    val profileId: String?,

    @SerializedName("Status")
    val status: String?,

    @SerializedName("ServicesAvailability")
    val servicesAvailability: Any?,

    @SerializedName("Carts")
    val carts: List<CartResponse?>?,

    @SerializedName("IsOldOrder")
    val isOldOrder: Boolean?
)
