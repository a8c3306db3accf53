/*
 * Declares the one ValidationUseCase a component must expose; the companion follows the shared
 * SingletonWithProvider pattern.
 */
package com.evtetec.android.refactor.di.deps.splash

import com.evtetec.android.refactor.di.core.SingletonWithProvider
import com.evtetec.android.refactor.domain.splash.ValidationUseCase

interface StartAppValidationDependencies {
    fun provideValidationUseCase(): ValidationUseCase

    companion object : SingletonWithProvider<StartAppValidationDependencies>()
}
