/*
 * Forwards userName and password from RegisterParams to AuthRepository.registerWithAuthorize and
 * returns its Flow of UserInfo; no other RegisterParams fields are read here.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.RegisterParams
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class RegisterUseCase(private val authRepository: AuthRepository) : BaseUseCase<RegisterParams, Flow<UserInfo>> {
	override suspend operator fun invoke(params: RegisterParams): Flow<UserInfo> {
		return authRepository.registerWithAuthorize(params.userName, params.password)
	}
}
