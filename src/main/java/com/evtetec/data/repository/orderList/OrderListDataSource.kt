/*
 * Joins OrderListCache's signatures with OrderListRemote's lastUpdate-based getOrderList, which
 * returns a non-null list here where the remote one may return null.
 */
package com.evtetec.data.repository.orderList

import com.evtetec.data.models.OrderEntity

interface OrderListDataSource {
    suspend fun isCached(): Boolean

    suspend fun getLastCacheUpdateTimeMillis(): Long?

    suspend fun setLastCacheTime(lastCache: Long)

    suspend fun saveOrderList(orderList: List<OrderEntity>)

    suspend fun getOrderList(lastUpdate: String): List<OrderEntity>

    suspend fun getOrderListCache(): List<OrderEntity>

    suspend fun clearOrderList(): Int
}
