/*
 * Copies country code, numeric code and number from a phone response into a phone entity, and maps
 * a null response to null so callers can pass an optional phone straight in.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.PhoneEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.PhoneResponse

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneEntityMapper
    : EntityMapper<PhoneResponse?, PhoneEntity?> {

    override fun mapFromModel(model: PhoneResponse?): PhoneEntity? {
        if (model == null) return null
        return PhoneEntity(
                countryCode = model.countryCode,
                numericCode = model.numericCode,
                number = model.number
        )
    }

}
