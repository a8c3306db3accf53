/*
 * Starts cart repricing through PaymentRepository.repriceCart and returns its Flow of
 * RepriceResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.RepriceResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * The input is a plain String, so any value, empty included, reaches the repository unchecked.
 */
class RepriceCartUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<String, Flow<RepriceResponse>> {

    /**
     * The String is passed straight to repriceCart.
     */
    override suspend operator fun invoke(params: String) = paymentRepository.repriceCart(params)

}
