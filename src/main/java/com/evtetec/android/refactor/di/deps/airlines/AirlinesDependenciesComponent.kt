/*
 * Builds the airlines graph from the repository binding in AirlinesDataModule and the use case
 * bindings in AirlinesDomainModule. Anything else the graph needs comes from the provision methods
 * of NetworkDependencies. By extending AirlinesDependencies, the component itself is the object
 * that hands out the use cases.
 */
package com.evtetec.android.refactor.di.deps.airlines

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies
import dagger.Component

@Component(
    modules = [
        AirlinesDataModule::class,
        AirlinesDomainModule::class
    ],
    dependencies = [
        NetworkDependencies::class
    ]
)
interface AirlinesDependenciesComponent : AirlinesDependencies {

    companion object : ComponentCompanion<AirlinesDependenciesComponent>() {

        /**
         * NetworkDependencies.get() runs each time this is called. Dagger's build() throws
         * IllegalStateException if a declared component dependency was never set, so the network
         * call must stay in this chain.
         */
        override fun createComponent(): AirlinesDependenciesComponent = DaggerAirlinesDependenciesComponent
            .builder()
            .networkDependencies(NetworkDependencies.get())
            .build()
    }
}
