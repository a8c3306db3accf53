/*
 * Exposes an Android Context through a Dagger component. The caller's Context goes into
 * ContextModule, and unlike the other graphs, no companion base class is used.
 */
package com.evtetec.android.refactor.di.deps.context

import android.content.Context
import dagger.Component

@Component(
    modules = [
        ContextModule::class
    ]
)
interface ContextComponent : ContextDependencies {
    companion object {
        /**
         * The given Context is the only input to the graph, so provideContext returns whatever
         * ContextModule makes of this argument.
         */
        fun build(context: Context): ContextComponent = DaggerContextComponent.builder()
            .contextModule(ContextModule(context))
            .build()
    }
}
