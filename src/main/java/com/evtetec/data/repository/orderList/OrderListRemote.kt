/*
 * Declares one order-list fetch by a lastUpdate string, allowing a null result.
 */
package com.evtetec.data.repository.orderList

import com.evtetec.data.models.OrderEntity

interface OrderListRemote {

    suspend fun getOrderList(lastUpdate: String): List<OrderEntity>?

}
