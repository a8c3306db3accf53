/*
 * Returns AuthRepository.getSummaryUserInfo() as a Flow of UserInfo; the Unit parameter is unused,
 * and values arrive only when the flow is collected.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.UserInfo
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class GetSummaryInfoUseCase(private val authRepository: AuthRepository) : BaseUseCase<Unit, Flow<UserInfo>> {
	override suspend operator fun invoke(params: Unit): Flow<UserInfo> {
		return authRepository.getSummaryUserInfo()
	}
}
