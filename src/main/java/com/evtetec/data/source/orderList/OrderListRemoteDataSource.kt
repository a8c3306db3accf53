/*
 * Gives the remote side of OrderListDataSource. Only getOrderList works, fetching from
 * OrderListRemote. Every cache operation throws UnsupportedOperationException, so saving, reading
 * back and timestamping must go through OrderListCacheDataSource.
 */
package com.evtetec.data.source.orderList

import com.evtetec.data.models.OrderEntity
import com.evtetec.data.repository.orderList.OrderListDataSource
import com.evtetec.data.repository.orderList.OrderListRemote

class OrderListRemoteDataSource(private val orderListRemote: OrderListRemote) : OrderListDataSource {
    override suspend fun getOrderList(lastUpdate: String): List<OrderEntity> {
        // orEmpty turns a null remote result into an empty list, so callers never receive null.
        // The same holds for an empty server response.
        return orderListRemote.getOrderList(lastUpdate).orEmpty()
    }

    override suspend fun getOrderListCache(): List<OrderEntity> {
        throw UnsupportedOperationException("getOrderListCache is not supported for OrderListRemoteDataSource.")
    }

    override suspend fun saveOrderList(orderList: List<OrderEntity>) {
        throw UnsupportedOperationException("saveOrderList is not supported for OrderListRemoteDataSource.")
    }

    override suspend fun isCached(): Boolean {
        throw UnsupportedOperationException("isCached is not supported for OrderListRemoteDataSource.")
    }

    override suspend fun getLastCacheUpdateTimeMillis(): Long {
        throw UnsupportedOperationException("getLastCacheUpdateTimeMillis is not supported for OrderListRemoteDataSource.")
    }

    override suspend fun setLastCacheTime(lastCache: Long) {
        throw UnsupportedOperationException("setLastCacheTime is not supported for OrderListRemoteDataSource.")
    }

    override suspend fun clearOrderList(): Int {
        throw UnsupportedOperationException("clearOrderList is not supported for OrderListRemoteDataSource.")
    }
}
