/*
 * Gives the cart repricing use case contract a short name.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.response.RepriceResponse
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Takes a String and returns a Flow of RepriceResponse.
 */
typealias RepriceCartUseCaseFn = BaseUseCase<String, Flow<RepriceResponse>>
