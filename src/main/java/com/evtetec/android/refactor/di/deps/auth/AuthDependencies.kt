/*
 * Gives other code the auth graph's single use case, AuthUseCase, behind an interface.
 */
package com.evtetec.android.refactor.di.deps.auth

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.auth.AuthUseCase

interface AuthDependencies {

    fun provideAuthUseCase(): AuthUseCase

    companion object : SingletonWithProvider<AuthDependencies>()
}
