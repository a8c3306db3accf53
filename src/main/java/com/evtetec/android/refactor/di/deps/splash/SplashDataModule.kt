/*
 * Dagger module that supplies SplashRepositoryImpl wherever the SplashRepository interface is
 * requested.
 */
package com.evtetec.android.refactor.di.deps.splash

import com.evtetec.android.refactor.data.splash.SplashRepository
import com.evtetec.android.refactor.data.splash.SplashRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
interface SplashDataModule {

    @Binds
    fun provideSplashRepository(splashRepository: SplashRepositoryImpl): SplashRepository
}
