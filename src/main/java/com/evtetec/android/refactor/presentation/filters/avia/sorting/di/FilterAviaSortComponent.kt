/*
 * Dagger component for the avia sort filter screen, built only from router and avia-filter
 * dependency interfaces. Its companion creates it by fetching each dependency through get() and
 * passing it to Dagger's builder, and inject fills a FilterAviaSortGraph.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting.di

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
interface FilterAviaSortComponent {

    fun inject(filterAviaSortGraph: FilterAviaSortGraph)

    companion object : ComponentCompanion<FilterAviaSortComponent>() {

        override fun createComponent(): FilterAviaSortComponent {
            return DaggerFilterAviaSortComponent.builder()
                .routerDependencies(RouterDependencies.get())
                .aviaFiltersDependencies(AviaFiltersDependencies.get())
                .build()
        }
    }
}
