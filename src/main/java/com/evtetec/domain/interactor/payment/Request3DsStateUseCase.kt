/*
 * Queries the 3DS state through PaymentRepository.request3DsState, using Request3DsParams as input
 * and Request3DsResponse as the Flow's element type.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.Request3DsParams
import com.evtetec.core.beans.payment.response.Request3DsResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the repository. Any collecting, retrying or error handling of the returned Flow
 * happens in the caller.
 */
class Request3DsStateUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<Request3DsParams, Flow<Request3DsResponse>> {

    /**
     * Params are forwarded unchanged, and the Flow comes straight from the repository.
     */
    override suspend operator fun invoke(params: Request3DsParams) =
        paymentRepository.request3DsState(params)

}
