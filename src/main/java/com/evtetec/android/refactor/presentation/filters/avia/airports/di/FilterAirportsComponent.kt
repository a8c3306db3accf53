/*
 * Declares the Dagger component for the airports filter screen. It is built from router and
 * avia-filter dependencies, each fetched through its own get(), and it injects a
 * FilterAirportsGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies
import dagger.Component

@Component(
        dependencies = [
            RouterDependencies::class,
            AviaFiltersDependencies::class
        ]
)

interface FilterAirportsComponent {

    fun inject(filterAirportsGraph: FilterAirportsGraph)

    companion object : ComponentCompanion<FilterAirportsComponent>() {
        // Builds a new component on every call; both dependency sources must be ready at that
        // point, since Dagger's build() rejects a missing component dependency.
        override fun createComponent(): FilterAirportsComponent {
            return DaggerFilterAirportsComponent.builder()
                    .routerDependencies(RouterDependencies.get())
                    .aviaFiltersDependencies(AviaFiltersDependencies.get())
                    .build()
        }
    }

}
