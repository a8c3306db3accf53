/*
 * Converts orders between the entity form and the domain form in both directions. Both directions
 * pass every field positionally and in the same order. Only the status changes type: it becomes an
 * OrderStatus through OrderStatus.from when read, and its name string when written back.
 */
package com.evtetec.data.mapper.orderList

import com.evtetec.data.mapper.Mapper
import com.evtetec.data.models.OrderEntity
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.models.orderList.OrderStatus

class OrderMapper : Mapper<OrderEntity, Order> {
    override fun mapFromEntity(model: OrderEntity) =
        with(model) {
            // Arguments are positional, so they must follow the Order constructor's parameter
            // order, and swapping two fields of the same type would still compile.
            Order(
                orderId,
                orderNumber,
                orderType,
                dateCreated,
                dateUpdated,
                OrderStatus.from(status),
                route,
                firstDate,
                lastDate,
                priceCurrency,
                isChangeIndicatorActive,
                price
            )
        }

    override fun mapToEntity(type: Order) =
        with(type) {
            // A null status is written as null; otherwise its name string is stored, and that
            // string is what OrderStatus.from receives when the entity is read again.
            OrderEntity(
                orderId,
                orderNumber,
                orderType,
                dateCreated,
                dateUpdated,
                status?.name,
                route,
                firstDate,
                lastDate,
                priceCurrency,
                isChangeIndicatorActive,
                price
            )
        }
}
