/*
 * Passes OneFare2Params to getOneFare2 on the payment repository and returns its Flow of the
 * OneFare2 domain model.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.models.payment.OneFare2Params
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.OneFare2
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для получения фейра
 */
class GetOneFare2UseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<OneFare2Params, Flow<OneFare2>> {
    /**
     * There is no mapping here: the domain model comes straight from the repository.
     */
    override suspend fun invoke(params: OneFare2Params): Flow<OneFare2> {
        return paymentRepository.getOneFare2(params)
    }
}
