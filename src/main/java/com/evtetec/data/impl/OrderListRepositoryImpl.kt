/*
 * Keeps a local cache of orders in step with a remote source and returns results as cold flows of
 * domain orders, so nothing runs until a flow is collected. Each fetch path asks the remote source
 * for orders using a date string, saves them to the cache, reads the whole cache back, maps every
 * entity, records the current time as the last cache time, and then emits. getOrderList picks that
 * date from the stored last-update time. getCashedOrderList only reads the cache.
 */
package com.evtetec.data.impl

import com.evtetec.data.mapper.orderList.OrderMapper
import com.evtetec.data.models.OrderEntity
import com.evtetec.data.source.orderList.OrderListDataSourceFactory
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.repository.OrderListRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderListRepositoryImpl(
    private val dataSourceFactory: OrderListDataSourceFactory,
    private val mapper: OrderMapper
) : OrderListRepository {

    override suspend fun getFullOrderList(): Flow<List<Order>> {
        return flow {
            // Waits one second before the remote call on every collection.
            delay(1000)
            val defaultDate = "2008-08-08"
            val orderList = dataSourceFactory.remoteDataSource.getOrderList(defaultDate)
            saveOrderList(orderList)
            // Reads the whole cache after saving, so orders cached earlier are emitted along with
            // the fetched ones.
            val fullList = dataSourceFactory.cacheDataSource.getOrderListCache()
            val orders = fullList.map { mapper.mapFromEntity(it) }

            // The time is stored only after the save, so the next getOrderList asks from the UTC
            // day of this moment.
            setLastCacheTime(Instant.now().toEpochMilli())
            emit(orders)
        }
    }

    override suspend fun getOrderList(): Flow<List<Order>> {
        return flow {
            // Only fetch orders changed since the last cache update when a cache exists
            val needUpdateDate = if (isCached()) {
                // Integer division turns milliseconds into whole seconds. The formatter then drops
                // the time of day, so the request covers the whole UTC day of the last update.
                val lastUpdateDateUnix = getLastCacheUpdateTimeMillis() / 1000
                unixTimeToUtcString(lastUpdateDateUnix)
            } else {
                // Only the uncached branch waits.
                delay(1000)
                "2008-08-08"
            }

            val orderList = dataSourceFactory.remoteDataSource.getOrderList(needUpdateDate)
            saveOrderList(orderList)
            val fullList = dataSourceFactory.cacheDataSource.getOrderListCache()
            val orders = fullList.map { mapper.mapFromEntity(it) }

            setLastCacheTime(Instant.now().toEpochMilli())
            emit(orders)
        }
    }

    override suspend fun getCashedOrderList(): Flow<List<Order>> {
        return flow {
            // With no cache, one empty list is emitted and the flow ends without reading the
            // cache.
            if (!isCached()) {
                emit(emptyList<Order>())
                return@flow
            }
            val fullList = dataSourceFactory.cacheDataSource.getOrderListCache()
            emit(fullList.map { mapper.mapFromEntity(it) })
        }
    }

    override suspend fun clearOrderList(): Flow<Int> {
        return flow {
            // Emits whatever Int the cache source returns from the clear.
            emit(dataSourceFactory.cacheDataSource.clearOrderList())
        }
    }

    private suspend fun getLastCacheUpdateTimeMillis(): Long {
        return dataSourceFactory.cacheDataSource.getLastCacheUpdateTimeMillis()
    }

    private suspend fun setLastCacheTime(lastCache: Long) {
        dataSourceFactory.cacheDataSource.setLastCacheTime(lastCache)
    }

    private suspend fun saveOrderList(orderList: List<OrderEntity>) {
        dataSourceFactory.cacheDataSource.saveOrderList(orderList)
    }

    private suspend fun isCached(): Boolean {
        return dataSourceFactory.cacheDataSource.isCached()
    }

    /**
     * Keeps only the calendar day in UTC, so any two instants on the same UTC day give the same
     * string.
     */
    private fun unixTimeToUtcString(epochSeconds: Long): String {
        val instant = Instant.ofEpochSecond(epochSeconds)
        val dateTime = LocalDateTime.ofInstant(instant, ZoneId.of("UTC"))
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return dateTime.format(formatter)
    }
}
