/*
 * Hands back the repository's getCashedOrderList Flow of orders as it is, with Unit as input, and
 * adds no filtering or mapping of its own.
 */
package com.evtetec.domain.interactor.orderList

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.repository.OrderListRepository

import kotlinx.coroutines.flow.Flow

class GetCachedOrderListUseCase(
    private val orderListRepository: OrderListRepository
) : BaseUseCase<Unit, Flow<List<Order>>> {
    override suspend fun invoke(
        params: Unit
    ): Flow<List<Order>> {
        return orderListRepository.getCashedOrderList()
    }
}
