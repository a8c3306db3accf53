/*
 * Dagger module that exposes SplashInteractor under the ValidationUseCase interface, which
 * StartAppValidationDependencies hands out.
 */
package com.evtetec.android.refactor.di.deps.splash

import com.evtetec.android.refactor.domain.splash.SplashInteractor
import com.evtetec.android.refactor.domain.splash.ValidationUseCase

import dagger.Binds
import dagger.Module

@Module
interface SplashDomainModule {

    @Binds
    fun provideValidationUseCase(splashInteractor: SplashInteractor): ValidationUseCase
}
