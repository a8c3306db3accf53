/*
 * Removes a promo code through deletePromoCodeFromFare, passing DeletePromoCodeParams to the
 * payment repository and returning its Flow of DeletePromoCodeResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.DeletePromoCodeResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.DeletePromoCodeParams
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

class DeletePromoCodeFromFareUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<DeletePromoCodeParams, Flow<DeletePromoCodeResponse>> {
    /**
     * This class adds no handling of its own around the repository call.
     */
    override suspend fun invoke(params: DeletePromoCodeParams): Flow<DeletePromoCodeResponse> {
        return paymentRepository.deletePromoCodeFromFare(params)
    }
}
