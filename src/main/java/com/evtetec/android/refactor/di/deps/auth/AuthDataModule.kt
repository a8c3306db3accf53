/*
 * Makes Dagger supply AuthRepositoryImpl wherever AuthRepository is requested. The module is
 * internal, so only this Kotlin module can see it.
 */
package com.evtetec.android.refactor.di.deps.auth

import com.evtetec.android.refactor.data.auth.AuthRepository
import com.evtetec.android.refactor.data.auth.AuthRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface AuthDataModule {

    @Binds
    fun provideAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository
}
