/*
 * Turns PaymentRepository.hotelsGetPrices into a use case that takes HotelGetPricesParams and
 * returns a Flow of HotelGetPricesResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.HotelGetPricesParams
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state besides the repository reference.
 */
class HotelGetPricesUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<HotelGetPricesParams, Flow<HotelGetPricesResponse>> {

    /**
     * Returns the repository's Flow directly, with nothing added.
     */
    override suspend operator fun invoke(params: HotelGetPricesParams) =
        paymentRepository.hotelsGetPrices(params)

}
