/*
 * Forwards a CheckPromoCode model to the payment repository's addPromoCodeToFare and returns its
 * Flow of CheckPromoCodeResponse unchanged.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.CheckPromoCodeResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.CheckPromoCode
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

class AddPromoCodeToFareUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CheckPromoCode, Flow<CheckPromoCodeResponse>> {
    /**
     * No validation happens here, so the params the caller builds reach the repository as they
     * are.
     */
    override suspend fun invoke(params: CheckPromoCode): Flow<CheckPromoCodeResponse> {
        return paymentRepository.addPromoCodeToFare(params)
    }
}
