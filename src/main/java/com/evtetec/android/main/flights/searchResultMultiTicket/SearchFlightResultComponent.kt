/*
 * Builds the Dagger component that injects SearchFlightsResultGraph. It can reach all seven use
 * cases that graph needs only through the two listed dependency interfaces or through the use
 * cases' own @Inject constructors.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies
import dagger.Component

@Component(
    dependencies = [
        AviaFiltersDependencies::class,
        PopupDependencies::class
    ]
)
interface SearchFlightResultComponent {
    companion object : ComponentCompanion<SearchFlightResultComponent>() {
        /**
         * Leaving out either setter makes the generated build() throw IllegalStateException.
         */
        override fun createComponent() = DaggerSearchFlightResultComponent.builder()
            .aviaFiltersDependencies(AviaFiltersDependencies.get())
            .popupDependencies(PopupDependencies.get())
            .build()
    }

    fun inject(graph: SearchFlightsResultGraph)
}
