/*
 * Turns an order info response into an order info entity by copying each of its five fields
 * straight across; a null response maps to null.
 */
package com.evtetec.remote.mappers.payment.servicesInfoFullDetails

import com.evtetec.data.models.OrderInfoEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.OrderInfoResponse

class PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoEntityMapper(
        private val aviaOrderInfoMapper: PaymentGetServicesInfoFullDetailsCartServicesInfoOrderInfoAviaOrderInfoEntityMapper
) : EntityMapper<OrderInfoResponse?, OrderInfoEntity?> {

    override fun mapFromModel(model: OrderInfoResponse?): OrderInfoEntity? {
        // This early return lets the services-info mapper pass a missing order info straight in
        // without failing.
        if (model == null) return null
        return OrderInfoEntity(
                error = model.error,
                orderId = model.orderId,
                orderNumber = model.orderNumber,
                orderType = model.orderType,
                aviaOrderInfo = model.aviaOrderInfo
        )
    }

}
