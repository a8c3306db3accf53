/*
 * Gives the full-details use case contract a short name, so callers can depend on the interface
 * instead of the concrete class.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.models.payment.GetServicesInfoFullDetailsParams
import com.evtetec.core.models.payment.GetServicesInfoFullDetailsResponse
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Uses the same type arguments as GetServicesInfoFullDetailsUseCase's supertype.
 */
typealias GetServicesInfoFullDetailsUseCaseFn = BaseUseCase<
        GetServicesInfoFullDetailsParams, Flow<List<GetServicesInfoFullDetailsResponse>>
        >
