/*
 * Builds a domain AviaOrderInfo from a nullable entity. It copies order id, status, number, email,
 * pay system, amount and currency, and hands the processing variants and the phone to the two
 * injected mappers. Those mappers receive the entity's nested values, which may be null. A null
 * entity returns null before either mapper runs.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.mapper.common.ProcessingVariantsMapper
import com.evtetec.data.models.AviaOrderInfoEntity
import com.evtetec.domain.models.payment.AviaOrderInfo

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoMapper(
    private val phoneMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoPhoneMapper,
    private val processingVariantsMapper: ProcessingVariantsMapper
) : Mapper<AviaOrderInfoEntity?, AviaOrderInfo?> {
    override fun mapFromEntity(model: AviaOrderInfoEntity?): AviaOrderInfo? {
        return model?.run {
            // Named arguments guard the three order fields and the amount and currency pair
            // against being mixed up by position.
            AviaOrderInfo(
                orderId = orderId,
                status = status,
                orderNumber = orderNumber,
                email = email,
                paySystem = paySystem,
                amount = amount,
                currency = currency,
                processingVariants = processingVariantsMapper.mapFromEntity(processingVariants),
                phone = phoneMapper.mapFromEntity(phone),
            )
        }
    }

    override fun mapToEntity(type: AviaOrderInfo?): AviaOrderInfoEntity {
        TODO("Not yet implemented")
    }
}
