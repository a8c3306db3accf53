/*
 * Loads orders changed since a given point from AviaService and maps each one to the data-layer
 * model.
 */
package com.evtetec.remote.repository

import com.evtetec.data.repository.orderList.OrderListRemote
import com.evtetec.remote.api.AviaService
import com.evtetec.remote.mappers.orderList.OrderEntityMapper

class OrderListRemoteImpl(
    private val aviaService: AviaService,
    private val orderEntityMapper: OrderEntityMapper,
) : OrderListRemote {

    /**
     * If the service returns null or the orders field is null, mapping is skipped and orEmpty
     * yields an empty list, so callers never receive null.
     */
    override suspend fun getOrderList(lastUpdate: String) = aviaService.getOrderList(lastUpdate)?.orders?.map {
        orderEntityMapper.mapFromModel(it)
    }.orEmpty()
}
