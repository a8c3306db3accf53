/*
 * Dagger component that injects NotebookDetailGraph from three dependency interfaces: passengers,
 * auth and airlines. Its companion builds the component by fetching each dependency through its
 * get() and handing it to the generated builder. A declared dependency left off the builder makes
 * build() throw.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail.di

import com.evtetec.android.refactor.di.core.ComponentCompanion
import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependencies
import com.evtetec.android.refactor.di.deps.auth.AuthDependencies
import com.evtetec.android.refactor.di.deps.passengers.PassengersDependencies
import dagger.Component

@Component(
        dependencies = [
            PassengersDependencies::class,
            AuthDependencies::class,
            AirlinesDependencies::class
        ]
)
interface NotebookDetailComponent {

    fun inject(graph: NotebookDetailGraph)

    companion object : ComponentCompanion<NotebookDetailComponent>() {
        override fun createComponent(): NotebookDetailComponent {
            return DaggerNotebookDetailComponent.builder()
                    .passengersDependencies(PassengersDependencies.get())
                    .authDependencies(AuthDependencies.get())
                    .airlinesDependencies(AirlinesDependencies.get())
                    .build()
        }
    }
}
