/*
 * Dagger component for the avia filter container that takes its router bindings from
 * RouterDependencies and fills the @Inject fields of a FilterContainerGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies
import dagger.Component

@Component(dependencies = [(RouterDependencies::class)])
interface FilterContainerComponent {
	fun inject(graph: FilterContainerGraph)

	companion object : ComponentCompanion<FilterContainerComponent>() {
		// Feeds the builder whatever RouterDependencies.get() returns, the only upstream component
		// declared.
		override fun createComponent(): FilterContainerComponent {
			return DaggerFilterContainerComponent.builder()
				.routerDependencies(RouterDependencies.get())
				.build()
		}
	}
}
