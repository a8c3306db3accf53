/*
 * Receives a PopupInteractorUseCase from FlightsCustomersComponent, whose companion object is
 * handed to the BaseGraph constructor.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase
import javax.inject.Inject

class FlightsCustomersGraph : BaseGraph<FlightsCustomersComponent>(FlightsCustomersComponent) {

    @Inject
    lateinit var popupInteractorUseCase: PopupInteractorUseCase

    override fun inject(component: FlightsCustomersComponent) {
        // Dagger's members injection sets the lateinit field here, and until this runs, reading it
        // throws UninitializedPropertyAccessException.
        component.inject(this)
    }
}
