/*
 * Room access to the orders table: read all rows, insert or update a batch by primary key, and
 * delete every row while returning how many were removed.
 */
package com.evtetec.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.evtetec.cache.models.OrderCacheEntity

@Dao
interface OrderListDao {

    @Query("SELECT * FROM orders")
    fun getOrderList(): List<OrderCacheEntity>

    @Upsert(entity = OrderCacheEntity::class)
    fun upsertOrders(orders: List<OrderCacheEntity>)

    @Query("DELETE FROM orders")
    fun clearOrderList(): Int

}
