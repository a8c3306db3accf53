/*
 * Declares the Dagger component for the profile container screen, built from the shared router
 * dependencies, and injects a ProfileContainerGraph so the graph receives its presenter.
 */
package com.evtetec.android.refactor.presentation.profile.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies
import dagger.Component

@Component(dependencies = [RouterDependencies::class])
interface ProfileContainerComponent {

    fun inject(graph: ProfileContainerGraph)

    companion object : ComponentCompanion<ProfileContainerComponent>() {

        // ComponentCompanion calls this to build the component, passing RouterDependencies.get()
        // as the required component dependency.
        override fun createComponent(): ProfileContainerComponent {
            return DaggerProfileContainerComponent.builder()
                .routerDependencies(RouterDependencies.get())
                .build()
        }
    }
}
