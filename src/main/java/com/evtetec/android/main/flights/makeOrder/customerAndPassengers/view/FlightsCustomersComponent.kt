/*
 * Supplies FlightsCustomersGraph's injected fields through a Dagger component whose bindings can
 * only come from the provision methods of the two dependency interfaces it lists.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view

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
interface FlightsCustomersComponent {
    companion object : ComponentCompanion<FlightsCustomersComponent>() {
        /**
         * Each declared dependency needs its builder setter, and leaving one out makes the
         * generated build() throw IllegalStateException.
         */
        override fun createComponent() = DaggerFlightsCustomersComponent.builder()
            .aviaFiltersDependencies(AviaFiltersDependencies.get())
            .popupDependencies(PopupDependencies.get())
            .build()
    }

    fun inject(graph: FlightsCustomersGraph)
}
