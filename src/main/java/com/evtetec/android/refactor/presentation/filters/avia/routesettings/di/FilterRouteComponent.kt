/*
 * Dagger component for the route settings screen, built from the router and avia filters
 * dependency sets; its companion builds it on demand through ComponentCompanion, and inject fills
 * a FilterRouteGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings.di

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

interface FilterRouteComponent {
    
    fun inject(graph: FilterRouteGraph?)
    
    companion object : ComponentCompanion<FilterRouteComponent>() {
        override fun createComponent(): FilterRouteComponent {
            // Both dependency sets are fetched through get() when the component is built, not when
            // inject is called.
            return DaggerFilterRouteComponent.builder()
                .routerDependencies(RouterDependencies.get())
                .aviaFiltersDependencies(AviaFiltersDependencies.get())
                .build()
        }
    }
}
