/*
 * Holds the presenter for the airline filter screen, which Dagger sets through
 * FilterAirCompanyComponent. The component's companion is passed to BaseGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirCompanyPresenter
import javax.inject.Inject

class FilterAirCompanyGraph : BaseGraph<FilterAirCompanyComponent>(FilterAirCompanyComponent) {

    @Inject
    lateinit var filterAirCompanyPresenter: FilterAirCompanyPresenter

    /**
     * The graph passes itself to the component so the presenter is set. Reading the presenter
     * before this runs throws an error.
     */
    override fun inject(component: FilterAirCompanyComponent) {
        component.inject(this)
    }
}
