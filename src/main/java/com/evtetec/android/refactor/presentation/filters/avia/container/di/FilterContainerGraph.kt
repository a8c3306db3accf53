/*
 * Holds the FilterContainerPresenter, which FilterContainerComponent fills when inject hands this
 * graph to the component; the presenter field must not be read before that.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerPresenter
import javax.inject.Inject

class FilterContainerGraph : BaseGraph<FilterContainerComponent>(FilterContainerComponent) {
	@Inject
	lateinit var presenter: FilterContainerPresenter

	override fun inject(component: FilterContainerComponent) {
		component.inject(this)
	}
}
