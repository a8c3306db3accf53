/*
 * Routes invoice payment through PaymentRepository.payInvoice. The use case does no checks of its
 * own and returns the repository's Flow of PayInvoiceResponse to the caller.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.PaymentRepository
import kotlinx.coroutines.flow.Flow

/**
 * Depends only on the repository, and its operator invoke can be called like a function.
 */
class PayInvoiceUseCase(private val paymentRepository: PaymentRepository) :
    BaseUseCase<PayInvoiceParams, Flow<PayInvoiceResponse>> {

    /**
     * The repository receives params as is.
     */
    override suspend operator fun invoke(params: PayInvoiceParams) =
        paymentRepository.payInvoice(params)

}
