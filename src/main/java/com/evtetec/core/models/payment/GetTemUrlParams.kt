package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * @param orderId - идентификатор заказа
 * @param partner - идентификатор партнера/клиента
 * @param serialize - формат возвращаемых данных
 * */
data class GetTemUrlParams(
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("Partner")
    val partner: String? = "mobile_android",
    @SerializedName("_Serialize")
    val serialize: String? = DATA_RETURN_TYPE
) {
    companion object {
        /**
         * Default for the "_Serialize" field, which sets the format of the returned data.
         */
        const val DATA_RETURN_TYPE = "json"
    }
}
