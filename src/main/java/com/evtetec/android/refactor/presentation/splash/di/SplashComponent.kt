/*
 * Wires SplashPresenter's dependencies through Dagger from the auth, start-app validation and
 * airlines dependency providers, then fills a SplashGraph.
 */
package com.evtetec.android.refactor.presentation.splash.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependencies
import com.evtetec.android.refactor.di.deps.auth.AuthDependencies
import com.evtetec.android.refactor.di.deps.splash.StartAppValidationDependencies
import dagger.Component

@Component(
    dependencies = [
        AuthDependencies::class,
        StartAppValidationDependencies::class,
        AirlinesDependencies::class
    ]
)
interface SplashComponent {

    companion object : ComponentCompanion<SplashComponent>() {
        /**
         * Each dependency interface is obtained through its get() and passed to the builder, and
         * build() needs all three to be set.
         */
        override fun createComponent(): SplashComponent =
            DaggerSplashComponent.builder()
                .authDependencies(AuthDependencies.get())
                .startAppValidationDependencies(StartAppValidationDependencies.get())
                .airlinesDependencies(AirlinesDependencies.get())
                .build()
    }

    fun inject(splashGraph: SplashGraph)
}
