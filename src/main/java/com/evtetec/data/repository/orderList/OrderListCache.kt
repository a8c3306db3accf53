/*
 * Declares the local order-list store: save, read and clear the list, plus a readable and writable
 * last-update timestamp in milliseconds, which may be null.
 */
package com.evtetec.data.repository.orderList

import com.evtetec.data.models.OrderEntity

interface OrderListCache {
    suspend fun isCached(): Boolean

    suspend fun getLastCacheUpdateTimeMillis(): Long?

    suspend fun setLastCacheTime(lastCache: Long)

    suspend fun saveOrderList(orderList: List<OrderEntity>)

    suspend fun getOrderList(): List<OrderEntity>

    suspend fun clearOrderList(): Int

}
