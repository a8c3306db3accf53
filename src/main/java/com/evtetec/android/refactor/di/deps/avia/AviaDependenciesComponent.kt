/*
 * Builds the flight search graph and can also fill the injectable members of
 * FlightsSearchParamsPresenter. Its only module binds the search repository. AviaSearchInteractor
 * has no @Binds entry, so Dagger must build it from its own @Inject constructor, using this graph
 * and the NetworkDependencies provision methods.
 */
package com.evtetec.android.refactor.di.deps.avia

import com.evtetec.android.main.flights.searchParams.presenter.FlightsSearchParamsPresenter
import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies
import dagger.Component

@Component(
    modules = [
        AviaDataModule::class
    ],
    dependencies = [
        NetworkDependencies::class
    ]
)
interface AviaDependenciesComponent : AviaDependencies {

    fun inject(flightsSearchParamsPresenter: FlightsSearchParamsPresenter)

    companion object : ComponentCompanion<AviaDependenciesComponent>() {

        // The network dependencies must be set before build(), or Dagger throws
        // IllegalStateException.
        override fun createComponent(): AviaDependenciesComponent = DaggerAviaDependenciesComponent
            .builder()
            .networkDependencies(NetworkDependencies.get())
            .build()
    }
}
