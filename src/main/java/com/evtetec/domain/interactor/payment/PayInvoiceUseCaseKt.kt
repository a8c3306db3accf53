/*
 * Gives the invoice payment use case contract a short name.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.PayInvoiceParams
import com.evtetec.core.beans.payment.response.PayInvoiceResponse
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same type arguments as PayInvoiceUseCase's supertype.
 */
typealias PayInvoiceUseCaseFn = BaseUseCase<PayInvoiceParams, Flow<PayInvoiceResponse>>
