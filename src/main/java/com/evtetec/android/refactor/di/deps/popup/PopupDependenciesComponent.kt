/*
 * Dagger component that implements PopupDependencies from the popup data and domain modules plus
 * the objects that NetworkDependencies exposes.
 */
package com.evtetec.android.refactor.di.deps.popup

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies

import dagger.Component

@Component(dependencies = [NetworkDependencies::class], modules = [PopupDataModule::class, PopupDomainModule::class])
interface PopupDependenciesComponent : PopupDependencies {

    companion object : ComponentCompanion<PopupDependenciesComponent>() {
        /**
         * Each call builds a new component, and NetworkDependencies.get() must succeed first
         * because it is the only external dependency.
         */
        override fun createComponent(): PopupDependenciesComponent {
            return DaggerPopupDependenciesComponent
                    .builder()
                    .networkDependencies(NetworkDependencies.get())
                    .build()
        }
    }
}
