/*
 * Maps a nullable phone entity to the domain Phone, copying country code, numeric code and number
 * by name. A null entity returns null, and the mapper stores no state.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.PhoneEntity
import com.evtetec.domain.models.payment.Phone

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneMapper : Mapper<PhoneEntity?, Phone?> {
    override fun mapFromEntity(model: PhoneEntity?): Phone? {
        return model?.run {
            Phone(
                countryCode = countryCode,
                numericCode = numericCode,
                number = number
            )
        }
    }

    override fun mapToEntity(type: Phone?): PhoneEntity? {
        TODO("Not yet implemented")
    }
}
