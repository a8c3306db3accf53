/*
 * Forwards DeletePromoCodeFromOrderParams to deletePromoCodeFromOrder on the payment repository
 * and returns its Flow of DeletePromoCodeFromOrderResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.DeletePromoCodeFromOrderResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.DeletePromoCodeFromOrderParams
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

class DeletePromoCodeFromOrderUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<DeletePromoCodeFromOrderParams, Flow<DeletePromoCodeFromOrderResponse>> {
    /**
     * It differs from DeletePromoCodeFromFareUseCase only in the repository method it calls and
     * the param and response types it uses.
     */
    override suspend fun invoke(params: DeletePromoCodeFromOrderParams): Flow<DeletePromoCodeFromOrderResponse> {
        return paymentRepository.deletePromoCodeFromOrder(params)
    }
}
