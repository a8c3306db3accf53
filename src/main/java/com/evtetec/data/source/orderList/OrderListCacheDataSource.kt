/*
 * Gives the cache side of OrderListDataSource by passing reads, saves, cache checks, cache
 * timestamps and clearing to OrderListCache. Fetching with lastUpdate is the remote source's job
 * and throws here.
 */
package com.evtetec.data.source.orderList

import com.evtetec.data.models.OrderEntity
import com.evtetec.data.repository.orderList.OrderListCache
import com.evtetec.data.repository.orderList.OrderListDataSource

class OrderListCacheDataSource(private val orderListCache: OrderListCache) : OrderListDataSource {
    override suspend fun getOrderList(lastUpdate: String): List<OrderEntity> {
        throw UnsupportedOperationException("getOrderList is not supported for OrderListCacheDataSource.")
    }

    override suspend fun getOrderListCache(): List<OrderEntity> {
        return orderListCache.getOrderList()
    }

    override suspend fun saveOrderList(orderList: List<OrderEntity>) {
        return orderListCache.saveOrderList(orderList)
    }

    override suspend fun isCached(): Boolean {
        return orderListCache.isCached()
    }

    override suspend fun getLastCacheUpdateTimeMillis(): Long {
        // A missing stored time comes back as 0 rather than null, so callers always get a number.
        return orderListCache.getLastCacheUpdateTimeMillis() ?: 0
    }

    override suspend fun setLastCacheTime(lastCache: Long) {
        return orderListCache.setLastCacheTime(lastCache)
    }

    /**
     * Returns whatever count OrderListCache reports for the clear.
     */
    override suspend fun clearOrderList(): Int {
        return orderListCache.clearOrderList()
    }
}
