/*
 * Application-scoped Dagger component that builds the network graph from RetrofitModule and
 * CookieStoreModule and takes its Context from ContextDependencies.
 */
package com.evtetec.android.refactor.di.deps.network

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.context.ContextDependencies
import com.evtetec.android.refactor.di.scope.ApplicationScope
import dagger.Component

@ApplicationScope
@Component(
    modules = [
        RetrofitModule::class,
        CookieStoreModule::class
    ],
    dependencies = [
        ContextDependencies::class
    ]
)
interface NetworkDependenciesComponent : NetworkDependencies {

    companion object : ComponentCompanion<NetworkDependenciesComponent>() {
        /**
         * ContextDependencies.get() must succeed first, because the Context that CookieStoreModule
         * may use comes from it.
         */
        override fun createComponent(): NetworkDependenciesComponent = DaggerNetworkDependenciesComponent
            .builder()
            .contextDependencies(ContextDependencies.get())
            .build()
    }
}
