/*
 * Reads the "ServiceKey" string from a JSON object and, based on its value, has the Gson context
 * bind the same object into one of six BaseServiceInfoResponse subtypes. The key only chooses the
 * target class; the subtype's own fields are bound by the context's normal handling.
 */
package com.evtetec.core.models.payment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ServiceInfoDeserializer : JsonDeserializer<BaseServiceInfoResponse> {
    /**
     * Returns null instead of throwing when the key is present but unrecognised.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): BaseServiceInfoResponse? {
        // Gson's asJsonObject throws if the element is not a JSON object, for example an array.
        val jsonObject = json.asJsonObject
        // A missing field becomes a JsonParseException. Matching is exact and case-sensitive, so
        // "hotels" gives null.
        val serviceKey = jsonObject.get("ServiceKey")?.asString
            ?: throw JsonParseException("Поле 'ServiceKey' отсутствует")

        // Unknown service keys yield null
        return when (serviceKey) {
            "Hotels" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.HotelServiceInfoResponse::class.java
            )

            "TravelAbroadInsurance" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.TravelAbroadInsuranceServiceInfoResponse::class.java
            )

            "Avia" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.AviaServiceInfoResponse::class.java
            )

            "OnlineCheckin" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.OnlineCheckinServiceInfoResponse::class.java
            )

            "AviaAncillary" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.AviaAncillaryServiceInfoResponse::class.java
            )

            "Insurance" -> context.deserialize(
                jsonObject,
                BaseServiceInfoResponse.InsuranceServiceInfoResponse::class.java
            )

            else -> null
        }
    }

}
