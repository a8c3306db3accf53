/*
 * Registers a factory lambda with each dependency holder so components can be built on demand
 * later. None of the lambdas runs here. Calling initDependencies only stores them and performs no
 * component construction itself. The Context lambda is the only one that captures an outside
 * value, the Application passed in.
 */
package com.evtetec.android.refactor.di.core

import android.app.Application

import com.evtetec.android.developer.di.DevOptionsDependencies
import com.evtetec.android.developer.di.DevOptionsDependenciesComponent
import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependencies
import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependenciesComponent
import com.evtetec.android.refactor.di.deps.auth.AuthDependencies
import com.evtetec.android.refactor.di.deps.auth.AuthDependenciesComponent
import com.evtetec.android.refactor.di.deps.avia.AviaDependencies
import com.evtetec.android.refactor.di.deps.avia.AviaDependenciesComponent
import com.evtetec.android.refactor.di.deps.context.ContextComponent
import com.evtetec.android.refactor.di.deps.context.ContextDependencies
import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies
import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependenciesComponent
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies
import com.evtetec.android.refactor.di.deps.navigation.RouterDependenciesComponent
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies
import com.evtetec.android.refactor.di.deps.network.NetworkDependenciesComponent
import com.evtetec.android.refactor.di.deps.passengers.PassengersDependencies
import com.evtetec.android.refactor.di.deps.passengers.PassengersDependenciesComponent
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies
import com.evtetec.android.refactor.di.deps.popup.PopupDependenciesComponent
import com.evtetec.android.refactor.di.deps.splash.StartAppValidationDependencies
import com.evtetec.android.refactor.di.deps.splash.StartAppValidationDependenciesComponent

object DependencyResolver {

    fun initDependencies(application: Application){
        // The lambda holds on to the Application and reads applicationContext only when it runs,
        // so ContextComponent.build always receives the process-wide context rather than a
        // shorter-lived one.
        ContextDependencies.initProvider { ContextComponent.build(application.applicationContext) }
        // Infrastructure holders for routing, popups, network and developer options come first.
        // Each lambda delegates to its component's createComponent when invoked.
        RouterDependencies.initProvider { RouterDependenciesComponent.createComponent() }
        PopupDependencies.initProvider { PopupDependenciesComponent.createComponent() }
        NetworkDependencies.initProvider { NetworkDependenciesComponent.createComponent() }
        DevOptionsDependencies.initProvider { DevOptionsDependenciesComponent.createComponent() }

        // Feature holders for flights, passengers and auth. Because nothing is invoked here, the
        // order of these calls does not decide the order in which components are built.
        AviaDependencies.initProvider { AviaDependenciesComponent.createComponent() }
        PassengersDependencies.initProvider { PassengersDependenciesComponent.createComponent() }
        AuthDependencies.initProvider { AuthDependenciesComponent.createComponent() }

        // The start-app validation holder, registered the same way and likewise deferred until its
        // lambda is invoked.
        StartAppValidationDependencies.initProvider { StartAppValidationDependenciesComponent.createComponent() }

        // Airlines and flight-filter holders close the list; a holder missing from this method
        // never gets a provider here.
        AirlinesDependencies.initProvider { AirlinesDependenciesComponent.createComponent() }
        AviaFiltersDependencies.initProvider { AviaFiltersDependenciesComponent.createComponent() }
    }
}
