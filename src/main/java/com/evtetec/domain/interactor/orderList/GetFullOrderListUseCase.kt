/*
 * Exposes the repository's getFullOrderList as a use case: the input is Unit, and the Flow of
 * orders is returned untouched, with no transformation here.
 */
package com.evtetec.domain.interactor.orderList

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.orderList.Order
import com.evtetec.domain.repository.OrderListRepository

import kotlinx.coroutines.flow.Flow

class GetFullOrderListUseCase(
    private val orderListRepository: OrderListRepository,
) : BaseUseCase<Unit, Flow<List<Order>>> {
    override suspend fun invoke(params: Unit): Flow<List<Order>> {
        return orderListRepository.getFullOrderList()
    }
}
