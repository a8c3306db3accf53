/*
 * Gives the 3DS state use case contract a short name.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.Request3DsParams
import com.evtetec.core.beans.payment.response.Request3DsResponse
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same type arguments as Request3DsStateUseCase's supertype.
 */
typealias Request3DsStateUseCaseFn = BaseUseCase<Request3DsParams, Flow<Request3DsResponse>>
