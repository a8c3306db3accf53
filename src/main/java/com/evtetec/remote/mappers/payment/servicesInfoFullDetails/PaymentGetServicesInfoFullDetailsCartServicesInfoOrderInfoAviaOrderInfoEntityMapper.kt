/*
 * Builds an avia order info entity from its response by copying the plain fields straight across.
 * Processing variants and phone are passed to their own injected mappers. The result is null only
 * when the response itself is null, and a missing phone comes back as a null phone.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.AviaOrderInfoEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.mappers.common.ProcessingVariantsEntityMapper
import com.evtetec.remote.models.AviaOrderInfoResponse

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoEntityMapper(
        private val phoneMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneEntityMapper,
        private val processingVariantsMapper: ProcessingVariantsEntityMapper
) : EntityMapper<AviaOrderInfoResponse?, AviaOrderInfoEntity?> {

    override fun mapFromModel(model: AviaOrderInfoResponse?): AviaOrderInfoEntity? {
        // A null response returns here, before either nested mapper is called.
        if (model == null) return null
        return AviaOrderInfoEntity(
                orderId = model.orderId,
                status = model.status,
                orderNumber = model.orderNumber,
                email = model.email,
                amount = model.amount,
                currency = model.currency,
                paySystem = model.paySystem,
                processingVariants = processingVariantsMapper.mapFromModel(model.processingVariants),
                phone = phoneMapper.mapFromModel(model.phone)
        )
    }

}
