/*
 * Gives the hotel price use case contract a short name for dependents.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.HotelGetPricesResponse
import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.payment.HotelGetPricesParams
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same type arguments as HotelGetPricesUseCase's supertype.
 */
typealias HotelGetPricesUseCaseFn =
        BaseUseCase<HotelGetPricesParams, Flow<HotelGetPricesResponse>>
