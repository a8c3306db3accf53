/*
 * Converts orders between the cache model and the data model in both directions. Reading from the
 * cache turns missing text into empty strings and a missing price into 0.0. Writing to the cache
 * passes every field through unchanged, except that an order without an id gets a fresh random
 * UUID.
 */
package com.evtetec.cache.mapper.orderList

import com.evtetec.cache.mapper.CacheMapper
import com.evtetec.cache.models.OrderCacheEntity
import com.evtetec.data.models.OrderEntity

import java.util.UUID

class OrderCacheMapper : CacheMapper<OrderCacheEntity, OrderEntity> {

    /**
     * Because of orEmpty and ?: 0.0, a field stored as null reads back as "" or 0.0 and looks the
     * same as a stored empty string or zero price.
     */
    override fun mapFromCached(type: OrderCacheEntity): OrderEntity {
        return OrderEntity(
            orderId = type.orderId,
            orderNumber = type.orderNumber.orEmpty(),
            orderType = type.orderType.orEmpty(),
            dateCreated = type.dateCreated.orEmpty(),
            dateUpdated = type.dateUpdated.orEmpty(),
            status = type.status.orEmpty(),
            route = type.route.orEmpty(),
            firstDate = type.firstDate.orEmpty(),
            lastDate = type.lastDate.orEmpty(),
            priceCurrency = type.priceCurrency.orEmpty(),
            isChangeIndicatorActive = type.isChangeIndicatorActive,
            price = type.price ?: 0.0
        )
    }

    /**
     * The fallback id is generated on each call, so mapping the same id-less order twice yields
     * two different keys.
     */
    override fun mapToCached(type: OrderEntity): OrderCacheEntity {
        return OrderCacheEntity(
            orderId = type.orderId ?: generateUniqueId(),
            orderNumber = type.orderNumber,
            orderType = type.orderType,
            dateCreated = type.dateCreated,
            dateUpdated = type.dateUpdated,
            status = type.status,
            route = type.route,
            firstDate = type.firstDate,
            lastDate = type.lastDate,
            priceCurrency = type.priceCurrency,
            isChangeIndicatorActive = type.isChangeIndicatorActive,
            price = type.price
        )
    }

    /**
     * Each call returns a new random UUID string, e.g. a 36-character hyphenated value.
     */
    private fun generateUniqueId(): String {
        return UUID.randomUUID().toString()
    }
}
