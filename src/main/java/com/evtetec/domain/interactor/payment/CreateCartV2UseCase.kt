/*
 * Forwards CreateCartV2Params to createCartV2 on the payment repository; the result comes back as
 * a Flow of the CreateCartV2 domain model.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.CreateCartV2Params
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.CreateCartV2
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для создания корзины
 */
class CreateCartV2UseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CreateCartV2Params, Flow<CreateCartV2>> {
    /**
     * The params go through unchanged, and the use case adds no checks.
     */
    override suspend fun invoke(params: CreateCartV2Params): Flow<CreateCartV2> {
        return paymentRepository.createCartV2(params)
    }
}
