/*
 * Dagger component wiring the Regula welcome screen: it takes router dependencies and fills the
 * fields of a RegulaWelcomeGraph through inject.
 */
package com.evtetec.android.refactor.presentation.regula.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies
import dagger.Component

@Component(dependencies = [RouterDependencies::class])
interface RegulaWelcomeComponent {

    fun inject(regulaWelcomeGraph: RegulaWelcomeGraph)

    companion object : ComponentCompanion<RegulaWelcomeComponent>() {
        override fun createComponent(): RegulaWelcomeComponent {
            // The generated builder requires routerDependencies before build, and each call
            // fetches them anew through RouterDependencies.get().
            return DaggerRegulaWelcomeComponent.builder()
                .routerDependencies(RouterDependencies.get())
                .build()
        }
    }
}
