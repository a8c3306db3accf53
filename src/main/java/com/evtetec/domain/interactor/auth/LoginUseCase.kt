/*
 * Passes login and password from AuthLoginParams to AuthRepository.login and returns its Flow of
 * nullable String, so collectors must allow a null value.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.AuthLoginParams
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class LoginUseCase(private val authRepository: AuthRepository) : BaseUseCase<AuthLoginParams, Flow<String?>> {
	override suspend operator fun invoke(params: AuthLoginParams): Flow<String?> {
		return authRepository.login(params.login, params.password)
	}
}
