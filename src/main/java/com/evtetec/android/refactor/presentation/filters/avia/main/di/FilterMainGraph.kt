/*
 * Holds the injected FilterMainPresenter. BaseGraph receives the FilterMainComponent companion,
 * and inject forwards this graph to that component.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.main.FilterMainPresenter

import javax.inject.Inject

class FilterMainGraph : BaseGraph<FilterMainComponent>(FilterMainComponent) {

    @Inject
    lateinit var presenter: FilterMainPresenter

    override fun inject(component: FilterMainComponent) = component.inject(this)
}
