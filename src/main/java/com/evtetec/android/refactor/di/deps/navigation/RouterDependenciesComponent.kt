/*
 * Application-scoped Dagger component that implements RouterDependencies from RouterModule.
 * create() works without a builder because RouterModule takes no constructor arguments.
 */
package com.evtetec.android.refactor.di.deps.navigation

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.scope.ApplicationScope
import dagger.Component

@ApplicationScope
@Component(modules = [RouterModule::class])
interface RouterDependenciesComponent : RouterDependencies {

    companion object : ComponentCompanion<RouterDependenciesComponent>() {
        override fun createComponent(): RouterDependenciesComponent =
            DaggerRouterDependenciesComponent.create()
    }
}
