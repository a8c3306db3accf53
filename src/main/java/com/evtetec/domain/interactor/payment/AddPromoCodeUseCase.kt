/*
 * Passes PromoCodeParams straight to addPromoCode on the payment repository and returns the
 * resulting Flow of PromoCodeResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.PromoCodeResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.PromoCodeParams
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для добавления промокода
 */
class AddPromoCodeUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PromoCodeParams, Flow<PromoCodeResponse>> {
    /**
     * invoke itself does no checking or mapping; the Flow comes back from the repository
     * untouched.
     */
    override suspend fun invoke(params: PromoCodeParams): Flow<PromoCodeResponse> {
        return paymentRepository.addPromoCode(params)
    }
}
