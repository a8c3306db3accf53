/*
 * Reports authorization status by returning AuthRepository.authorized() as a Flow of Boolean; the
 * Unit parameter is ignored.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class AuthorizedUseCase(private val authRepository: AuthRepository) : BaseUseCase<Unit, Flow<Boolean>> {
	override suspend operator fun invoke(params: Unit): Flow<Boolean> {
		return authRepository.authorized()
	}
}
