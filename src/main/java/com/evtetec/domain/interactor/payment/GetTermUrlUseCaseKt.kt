/*
 * Gives the term-URL use case contract a short name.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.GetTemUrlResponse
import com.evtetec.core.models.payment.GetTemUrlParams
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same type arguments as GetTermUrlUseCase's supertype.
 */
typealias GetTermUrlUseCaseFn = BaseUseCase<
        GetTemUrlParams, Flow<GetTemUrlResponse>
        >
