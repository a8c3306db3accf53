/*
 * Holds the injected FilterAviaSortPresenter. BaseGraph receives the component companion, and
 * inject hands this graph to the component so that Dagger fills the lateinit field. Reading the
 * field before injection throws.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.sorting.FilterAviaSortPresenter
import javax.inject.Inject

class FilterAviaSortGraph: BaseGraph<FilterAviaSortComponent>(FilterAviaSortComponent) {

    @Inject lateinit var filterAviaSortPresenter: FilterAviaSortPresenter

    override fun inject(component: FilterAviaSortComponent) {
        component.inject(this)
    }
}
