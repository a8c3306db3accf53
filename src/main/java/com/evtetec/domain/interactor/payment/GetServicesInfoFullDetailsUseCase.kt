/*
 * Exposes PaymentRepository's full-details services lookup as a use case: the params go to the
 * repository unchanged, and the Flow of response lists comes back untouched.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state of its own beyond the injected repository reference.
 */
class GetServicesInfoFullDetailsUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<GetServicesInfoFullDetailsParams, Flow<List<GetServicesInfoFullDetailsResponse>>> {

    /**
     * Marked operator, so callers can call the instance like a function. The Flow emits whole
     * lists of responses, not single items.
     */
    override suspend operator fun invoke(params: GetServicesInfoFullDetailsParams) =
        paymentRepository.getServicesInfoFullDetails(params)

}
