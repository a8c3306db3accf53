/*
 * Supplies FlightsConfirmGraph's injected fields through a Dagger component whose bindings can
 * only come from the provision methods of the two dependency interfaces it lists.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view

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
interface FlightsConfirmComponent {
    companion object : ComponentCompanion<FlightsConfirmComponent>() {
        /**
         * Dagger's generated build() throws IllegalStateException if either dependency setter is
         * left out, so both calls must stay.
         */
        override fun createComponent() = DaggerFlightsConfirmComponent.builder()
            .aviaFiltersDependencies(AviaFiltersDependencies.get())
            .popupDependencies(PopupDependencies.get())
            .build()
    }

    fun inject(graph: FlightsConfirmGraph)
}
