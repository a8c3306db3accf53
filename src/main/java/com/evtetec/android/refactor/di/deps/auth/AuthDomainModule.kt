/*
 * Binds AuthUseCase to AuthInteractor, so AuthInteractor must implement AuthUseCase for this
 * binding to compile.
 */
package com.evtetec.android.refactor.di.deps.auth

import com.evtetec.android.refactor.domain.auth.AuthInteractor
import com.evtetec.android.refactor.domain.auth.AuthUseCase
import dagger.Binds
import dagger.Module

@Module
interface AuthDomainModule {

    @Binds
    fun provideAuthUseCase(authInteractor: AuthInteractor): AuthUseCase
}
