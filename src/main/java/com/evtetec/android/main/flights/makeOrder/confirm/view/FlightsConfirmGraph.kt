/*
 * Receives a PopupInteractorUseCase from FlightsConfirmComponent, whose companion object is handed
 * to the BaseGraph constructor.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase
import javax.inject.Inject

class FlightsConfirmGraph : BaseGraph<FlightsConfirmComponent>(FlightsConfirmComponent) {

    /**
     * Reading this before inject(component) has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var popupInteractorUseCase: PopupInteractorUseCase

    override fun inject(component: FlightsConfirmComponent) {
        component.inject(this)
    }
}
