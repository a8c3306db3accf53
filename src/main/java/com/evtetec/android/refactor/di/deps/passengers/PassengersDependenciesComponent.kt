/*
 * Dagger component that fulfils PassengersDependencies by combining the passenger domain and data
 * bindings with the objects exported by NetworkDependencies.
 */
package com.evtetec.android.refactor.di.deps.passengers

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies

import dagger.Component

@Component(dependencies = [NetworkDependencies::class], modules = [PassengersDomainModule::class, PassengersDataModule::class])
interface PassengersDependenciesComponent : PassengersDependencies {
    companion object : ComponentCompanion<PassengersDependenciesComponent>() {
        /**
         * The network dependencies are fetched when the component is created, so
         * NetworkDependencies must be resolvable before this component is first created.
         */
        override fun createComponent() = DaggerPassengersDependenciesComponent
                .builder()
                .networkDependencies(NetworkDependencies.get())
                .build()
    }
}
