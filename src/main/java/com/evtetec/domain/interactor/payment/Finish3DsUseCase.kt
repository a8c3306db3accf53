/*
 * Hands Finish3DsParams to the payment repository's finish3Ds and returns the Flow of
 * Finish3DsResponse that it yields.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.Finish3DsParams
import com.evtetec.core.beans.payment.response.Finish3DsResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow

/**
 * Use case для завершения 3DS аутентификации
 */
class Finish3DsUseCase(
    private val paymentRepository: PaymentRepository
) : BaseUseCase<Finish3DsParams, Flow<Finish3DsResponse>> {
    /**
     * invoke adds no checks or mapping around the repository call.
     */
    override suspend fun invoke(params: Finish3DsParams): Flow<Finish3DsResponse> {
        return paymentRepository.finish3Ds(params)
    }
}
