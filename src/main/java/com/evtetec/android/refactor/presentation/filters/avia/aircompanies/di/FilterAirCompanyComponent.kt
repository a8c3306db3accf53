/*
 * Dagger component for the airline filter screen. It is built from the router and avia filters
 * dependencies, and it injects FilterAirCompanyGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies.di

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
interface FilterAirCompanyComponent {

    fun inject(filterAirCompanyGraph: FilterAirCompanyGraph)

    companion object : ComponentCompanion<FilterAirCompanyComponent>() {

        // Each dependency comes from its own get() and goes into the builder generated by Dagger.
        // A missing one would make build() fail.
        override fun createComponent(): FilterAirCompanyComponent {
            return DaggerFilterAirCompanyComponent.builder()
                .routerDependencies(RouterDependencies.get())
                .aviaFiltersDependencies(AviaFiltersDependencies.get())
                .build()
        }
    }
}
