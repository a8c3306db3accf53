/*
 * Wraps getOrderList from the order list repository; the Unit parameter is not used, and the
 * resulting Flow of orders goes back to the caller unchanged.
 */
package com.evtetec.domain.interactor.orderList

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.repository.OrderListRepository

import kotlinx.coroutines.flow.Flow

class GetOrderListUseCase(
    private val orderListRepository: OrderListRepository
) : BaseUseCase<Unit, Flow<List<Order>>> {
    override suspend fun invoke(
        params: Unit
    ): Flow<List<Order>> {
        return orderListRepository.getOrderList()
    }
}
