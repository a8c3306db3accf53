/*
 * Copies a nullable customer entity into the domain Customer, passing type, code, tag and clientId
 * by position, so their order must match the Customer constructor; a null entity yields null.
 */
package com.evtetec.data.mapper.payment.oneFare2

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.CustomerEntity
import com.evtetec.domain.models.payment.Customer

class PaymentOneFare2RequestCustomerMapper : Mapper<CustomerEntity?, Customer?> {
    override fun mapFromEntity(model: CustomerEntity?): Customer? = model?.run {
        Customer(
            type,
            code,
            tag,
            clientId,
        )
    }

    override fun mapToEntity(type: Customer?): CustomerEntity {
        TODO("Not yet implemented")
    }
}
