/*
 * Copies a nullable CustomerResponse into a CustomerEntity and returns null for null input.
 */
package com.evtetec.remote.mappers.payment.oneFare2

import com.evtetec.data.models.CustomerEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.CustomerResponse

class PaymentOneFare2RequestCustomerEntityMapper : EntityMapper<CustomerResponse?, CustomerEntity?> {
    override fun mapFromModel(model: CustomerResponse?): CustomerEntity? {
        if (model == null) return null
        // The type, code, tag and clientId values are passed by position, so their order must
        // follow the entity constructor.
        return CustomerEntity(
            model.type,
            model.code,
            model.tag,
            model.clientId
        )
    }
}
