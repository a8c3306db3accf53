/*
 * Builds the flight filters graph from its data and domain modules alone. It declares no component
 * dependencies, so the builder needs no inputs before build().
 */
package com.evtetec.android.refactor.di.deps.filters.avia

import com.evtetec.android.refactor.di.core.ComponentCompanion
import dagger.Component

@Component(
    modules = [
        AviaFiltersDataModule::class,
        AviaFiltersDomainModule::class,
    ]
)
interface AviaFiltersDependenciesComponent : AviaFiltersDependencies {

    companion object : ComponentCompanion<AviaFiltersDependenciesComponent>() {

        /**
         * No builder setters are called, since this component declares no dependencies and no
         * module here needs an instance.
         */
        override fun createComponent(): AviaFiltersDependenciesComponent = DaggerAviaFiltersDependenciesComponent
            .builder()
            .build()
    }
}
