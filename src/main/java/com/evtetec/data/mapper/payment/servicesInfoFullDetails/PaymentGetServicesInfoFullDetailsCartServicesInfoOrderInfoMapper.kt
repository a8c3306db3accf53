/*
 * Converts a nullable order info entity to the domain OrderInfo, copying error, order id, order
 * type, order number and avia order info; a null entity yields null.
 */
package com.evtetec.data.mapper.payment.servicesInfoFullDetails

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.OrderInfoEntity
import com.evtetec.domain.models.payment.OrderInfo

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoMapper(
    private val aviaOrderInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoMapper
) : Mapper<OrderInfoEntity?, OrderInfo?> {
    override fun mapFromEntity(model: OrderInfoEntity?): OrderInfo? {
        return model?.run {
            // Every field keeps its name.
            OrderInfo(
                error = error,
                orderId = orderId,
                orderType = orderType,
                orderNumber = orderNumber,
                aviaOrderInfo = aviaOrderInfo
            )
        }
    }

    override fun mapToEntity(type: OrderInfo?): OrderInfoEntity? {
        TODO("Not yet implemented")
    }
}
