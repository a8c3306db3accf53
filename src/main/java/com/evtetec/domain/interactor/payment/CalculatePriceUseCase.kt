/*
 * Forwards CalculatePriceParams to calculatePrice on the payment repository and returns its Flow
 * of CalculatePriceResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.response.CalculatePriceResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для расчета стоимости
 */
class CalculatePriceUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CalculatePriceParams, Flow<CalculatePriceResponse>> {
    /**
     * The use case holds no state between calls, so each invocation depends only on the params
     * given and on the repository.
     */
    override suspend fun invoke(params: CalculatePriceParams): Flow<CalculatePriceResponse> {
        return paymentRepository.calculatePrice(params)
    }
}
