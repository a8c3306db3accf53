/*
 * Gives the cart-saving use case contract a short name.
 */
package com.evtetec.domain.interactor.payment

import com.evtetec.core.beans.payment.params.SaveCartParams
import com.evtetec.core.beans.payment.response.SaveCartResponse
import com.evtetec.domain.interactor.BaseUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Takes SaveCartParams and returns a Flow of SaveCartResponse.
 */
typealias SaveCartUseCaseFn = BaseUseCase<SaveCartParams, Flow<SaveCartResponse>>
