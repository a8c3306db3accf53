/*
 * Takes the same AuthLoginParams as LoginUseCase but calls AuthRepository.loginWithAuthorize,
 * returning a Flow of UserInfo instead of a nullable String; only login and password are read from
 * the params.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.AuthLoginParams
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class LoginWithAuthorizeUseCase(private val authRepository: AuthRepository) : BaseUseCase<AuthLoginParams, Flow<UserInfo>> {
	override suspend operator fun invoke(params: AuthLoginParams): Flow<UserInfo> {
		return authRepository.loginWithAuthorize(params.login, params.password)
	}
}
