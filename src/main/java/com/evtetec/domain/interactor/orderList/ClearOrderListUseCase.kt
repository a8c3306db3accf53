/*
 * Empties the order list through the repository; the use case takes no input and passes the
 * repository's Flow of Int back unchanged.
 */
package com.evtetec.domain.interactor.orderList

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.OrderListRepository

import kotlinx.coroutines.flow.Flow

class ClearOrderListUseCase(
    private val orderListRepository: OrderListRepository,
) : BaseUseCase<Unit, Flow<Int>> {
    override suspend fun invoke(params: Unit): Flow<Int> = orderListRepository.clearOrderList()
}
