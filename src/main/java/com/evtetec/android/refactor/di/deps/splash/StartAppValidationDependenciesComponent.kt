/*
 * Dagger component that assembles the splash data and domain modules on top of NetworkDependencies
 * to provide StartAppValidationDependencies.
 */
package com.evtetec.android.refactor.di.deps.splash

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies

import dagger.Component

@Component(dependencies = [NetworkDependencies::class], modules = [SplashDataModule::class, SplashDomainModule::class])
interface StartAppValidationDependenciesComponent : StartAppValidationDependencies {

    companion object : ComponentCompanion<StartAppValidationDependenciesComponent>() {
        /**
         * Creation reads NetworkDependencies.get() eagerly; if a module binding needs a type that
         * NetworkDependencies does not expose, Dagger reports it at compile time rather than here.
         */
        override fun createComponent(): StartAppValidationDependenciesComponent {
            return DaggerStartAppValidationDependenciesComponent
                    .builder()
                    .networkDependencies(NetworkDependencies.get())
                    .build()
        }
    }
}
