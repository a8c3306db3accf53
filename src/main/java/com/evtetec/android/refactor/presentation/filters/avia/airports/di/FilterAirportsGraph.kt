/*
 * Holds the injected airports filter presenter; inject hands this graph to the component, which
 * fills the lateinit field, so reading it before injection throws.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.airports.FilterAirportsPresenter
import javax.inject.Inject

class FilterAirportsGraph : BaseGraph<FilterAirportsComponent>(FilterAirportsComponent) {

    /**
     * Presenters
     */
    @Inject
    lateinit var filterAirportsPresenter: FilterAirportsPresenter

    override fun inject(component: FilterAirportsComponent) {
        component.inject(this)
    }
}
