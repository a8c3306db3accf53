/*
 * Looks up cart status by handing a plain String to getCartStatus on the payment repository.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.CartStatusResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для получения статуса корзины
 */
class GetCartStatusUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<String, Flow<CartStatusResponse>> {
    /**
     * The string goes through unchanged, and the Flow of CartStatusResponse is returned as the
     * repository produces it.
     */
    override suspend fun invoke(params: String): Flow<CartStatusResponse> {
        return paymentRepository.getCartStatus(params)
    }
}
