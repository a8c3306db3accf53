/*
 * Wraps PaymentRepository.getTermUrl as a use case. It takes GetTemUrlParams and hands back the
 * repository's Flow of GetTemUrlResponse.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Depends only on the repository. The operator invoke lets callers write
 * getTermUrlUseCase(params).
 */
class GetTermUrlUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<GetTemUrlParams, Flow<GetTemUrlResponse>> {

    /**
     * Params reach the repository unchanged.
     */
    override suspend operator fun invoke(params: GetTemUrlParams) =
        paymentRepository.getTermUrl(params)

}
