/*
 * Pairs the remote and cache order-list sources and returns the same instances on every access, so
 * callers can pick a side.
 */
package com.evtetec.data.source.orderList

class OrderListDataSourceFactory(
    private val orderListRemote: OrderListRemoteDataSource,
    private val orderListCache: OrderListCacheDataSource
) {
    val remoteDataSource: OrderListRemoteDataSource
        get() = orderListRemote

    val cacheDataSource: OrderListCacheDataSource
        get() = orderListCache
}
