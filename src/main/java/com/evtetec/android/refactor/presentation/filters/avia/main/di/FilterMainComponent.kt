/*
 * Dagger component that injects FilterMainGraph, with its bindings taken only from the router and
 * avia filter dependency sets.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies

import dagger.Component

@Component(
    dependencies = [
        RouterDependencies::class,
        AviaFiltersDependencies::class
    ]
)
interface FilterMainComponent {

    fun inject(filterMainGraph: FilterMainGraph)

    companion object : ComponentCompanion<FilterMainComponent>() {
        // Each dependency is fetched through its get() every time a component is built.
        override fun createComponent(): FilterMainComponent = DaggerFilterMainComponent
            .builder()
            .routerDependencies(RouterDependencies.get())
            .aviaFiltersDependencies(AviaFiltersDependencies.get())
            .build()
    }
}
