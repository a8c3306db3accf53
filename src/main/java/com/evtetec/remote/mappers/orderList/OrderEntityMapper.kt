/*
 * Copies the twelve fields of a remote order response into the data-layer OrderEntity, one to one,
 * with no null checks, defaults or conversion.
 */
package com.evtetec.remote.mappers.orderList

import com.evtetec.data.models.OrderEntity
import com.evtetec.remote.mappers.EntityMapper
import com.evtetec.remote.models.OrderResponse

class OrderEntityMapper : EntityMapper<OrderResponse, OrderEntity> {

    override fun mapFromModel(model: OrderResponse): OrderEntity {
        // Arguments are positional, so their order must match OrderEntity's constructor exactly.
        return OrderEntity(
            model.orderId,
            model.orderNumber,
            model.orderType,
            model.dateCreated,
            model.dateUpdated,
            model.status,
            model.route,
            model.firstDate,
            model.lastDate,
            model.priceCurrency,
            model.isChangeIndicatorActive,
            model.price
        )
    }

}
