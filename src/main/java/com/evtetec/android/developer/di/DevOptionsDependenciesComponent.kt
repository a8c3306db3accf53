/*
 * Dagger component that takes NetworkDependencies as a component dependency and field-injects
 * DevGraph.
 */
package com.evtetec.android.developer.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies
import dagger.Component

@Component(
    dependencies = [
        NetworkDependencies::class
    ]
)
interface DevOptionsDependenciesComponent : DevOptionsDependencies {

    fun inject(devGraph: DevGraph)

    companion object : ComponentCompanion<DevOptionsDependenciesComponent>() {
        override fun createComponent(): DevOptionsDependenciesComponent {
            // The generated builder's build() fails unless networkDependencies was set, so
            // NetworkDependencies.get() must resolve before this component is created.
            return DaggerDevOptionsDependenciesComponent.builder()
                .networkDependencies(NetworkDependencies.get())
                .build()

        }

    }

}
