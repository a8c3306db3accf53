/*
 * Builds the auth graph from AuthDomainModule, which maps AuthUseCase to AuthInteractor, and
 * AuthDataModule, which maps AuthRepository to its implementation. Anything else the graph needs
 * comes from NetworkDependencies.
 */
package com.evtetec.android.refactor.di.deps.auth

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies
import dagger.Component

@Component(
    modules = [
        AuthDomainModule::class,
        AuthDataModule::class
    ],
    dependencies = [
        NetworkDependencies::class
    ]
)
interface AuthDependenciesComponent : AuthDependencies {

    companion object : ComponentCompanion<AuthDependenciesComponent>() {

        /**
         * The network dependencies must be set on the builder before build(), or Dagger throws
         * IllegalStateException.
         */
        override fun createComponent(): AuthDependenciesComponent = DaggerAuthDependenciesComponent
            .builder()
            .networkDependencies(NetworkDependencies.get())
            .build()
    }
}
