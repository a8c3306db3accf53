/*
 * Saves a cart through PaymentRepository.saveCart. SaveCartParams go in as given, and the
 * repository's Flow of SaveCartResponse is returned.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.response.SaveCartResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state besides the repository. The operator invoke allows function-style calls.
 */
class SaveCartUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<SaveCartParams, Flow<SaveCartResponse>> {

    /**
     * The repository receives params as is.
     */
    override suspend operator fun invoke(params: SaveCartParams) =
        paymentRepository.saveCart(params)

}
