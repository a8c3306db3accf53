/*
 * Holds the avia search presenter; inject hands this graph to SearchComponent, which fills
 * searchAviaPresenter by field injection, and reading it before that throws.
 */
package com.evtetec.android.refactor.presentation.search.avia.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.search.avia.SearchAviaPresenter
import javax.inject.Inject

class SearchGraph : BaseGraph<SearchComponent>(SearchComponent) {
    override fun inject(component: SearchComponent) {
        component.inject(this)
    }

    @Inject
    lateinit var searchAviaPresenter: SearchAviaPresenter
}
