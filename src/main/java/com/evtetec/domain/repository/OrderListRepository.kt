/*
 * Exposes orders as Flows in plain, cached and full variants, plus a clear operation whose Flow
 * emits an Int.
 */
package com.evtetec.domain.repository

import com.evtetec.domain.models.orderList.Order
import kotlinx.coroutines.flow.Flow

interface OrderListRepository {
    suspend fun getOrderList(): Flow<List<Order>>
    suspend fun clearOrderList(): Flow<Int>
    suspend fun getCashedOrderList(): Flow<List<Order>>
    suspend fun getFullOrderList(): Flow<List<Order>>
}
