/*
 * Exposes a Dagger-injected HostSelectionInterceptor; inject() hands this graph to
 * DevOptionsDependenciesComponent, whose companion is passed to BaseGraph.
 */
package com.evtetec.android.developer.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import javax.inject.Inject

class DevGraph : BaseGraph<DevOptionsDependenciesComponent>(DevOptionsDependenciesComponent) {

    @Inject
    lateinit var hostSelectionInterceptor: HostSelectionInterceptor

    override fun inject(component: DevOptionsDependenciesComponent) {
        component.inject(this)
    }
}
