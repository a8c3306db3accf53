/*
 * Calls AuthRepository.logout() and hands back its Flow of Logout unchanged; the Unit parameter
 * carries nothing and is not read.
 */
package com.evtetec.domain.interactor.auth

import com.evtetec.domain.interactor.BaseUseCase
import com.evtetec.domain.models.auth.Logout
import com.evtetec.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow

class LogoutUseCase(private val authRepository: AuthRepository) : BaseUseCase<Unit, Flow<Logout>> {
	override suspend operator fun invoke(params: Unit): Flow<Logout> {
		return authRepository.logout()
	}
}
