/*
 * Reads only userName from ResetPasswordParams and passes it to AuthRepository.reset, returning
 * that call's Flow of Boolean without changing it.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.ResetPasswordParams
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class ResetPasswordUseCase(private val authRepository: AuthRepository) : BaseUseCase<ResetPasswordParams, Flow<Boolean>> {
	override suspend operator fun invoke(params: ResetPasswordParams): Flow<Boolean> {
		return authRepository.reset(params.userName)
	}
}
