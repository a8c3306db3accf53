/*
 * Holds the route settings presenter and passes itself to FilterRouteComponent for field
 * injection.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.FilterRoutePresenter

import javax.inject.Inject

class FilterRouteGraph : BaseGraph<FilterRouteComponent>(FilterRouteComponent) {
    
    /**
     * Reading this before inject has run throws, because it is lateinit.
     */
    @Inject
    lateinit var presenter: FilterRoutePresenter
    
    override fun inject(component: FilterRouteComponent) = component.inject(this)
}
