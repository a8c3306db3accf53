/*
 * Backs the order list cache with the Room orders table, mapping between domain OrderEntity values
 * and cached rows in both directions. Writes and clears switch to the IO dispatcher. The last
 * update timestamp is kept in preferences rather than in the database, so clearing the rows leaves
 * it unchanged.
 */
package com.evtetec.cache.impl

import com.evtetec.cache.dao.OrderListDao
import com.evtetec.cache.mapper.orderList.OrderCacheMapper
import com.evtetec.cache.utils.CachePreferencesHelper
import com.evtetec.data.models.OrderEntity
import com.evtetec.data.repository.orderList.OrderListCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderListCacheImpl(
    private val orderListDao: OrderListDao,
    private val orderCacheMapper: OrderCacheMapper,
    private val preferencesHelper: CachePreferencesHelper
) : OrderListCache {


    /**
     * Reads run on the caller's dispatcher, unlike the save and clear methods.
     */
    override suspend fun getOrderList(): List<OrderEntity> =
        orderListDao.getOrderList().map { orderCacheMapper.mapFromCached(it) }

    override suspend fun saveOrderList(orderList: List<OrderEntity>) {
        withContext(Dispatchers.IO) {
            val orderListCache = orderList.map { orderCacheMapper.mapToCached(it) }
            // Upsert keeps rows that are absent from orderList, so saving a shorter list does not
            // remove old orders unless clearOrderList runs first.
            orderListDao.upsertOrders(orderListCache)
        }
    }

    override suspend fun isCached(): Boolean {
        // Loads every row only to test for emptiness, and ignores the stored timestamp.
        return orderListDao.getOrderList().isNotEmpty()
    }

    override suspend fun getLastCacheUpdateTimeMillis(): Long {
        return preferencesHelper.lastCacheTime
    }

    override suspend fun setLastCacheTime(lastCache: Long) {
        preferencesHelper.lastCacheTime = lastCache
    }

    override suspend fun clearOrderList(): Int {
        return withContext(Dispatchers.IO) {
            // Returns the number of rows deleted, which is zero when the table was already empty.
            orderListDao.clearOrderList()
        }
    }
}
