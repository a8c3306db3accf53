/*
 * Creates a FilterAirportsPresenter on demand from a provider of the airport filter interactor and
 * a provider of the filter router.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.domain.filters.avia.airPort.AirportFilterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAirportsPresenter_Factory implements Factory<FilterAirportsPresenter> {
  private final Provider<AirportFilterInteractor> airPortsFilterInteractorProvider;

  private final Provider<FilterRouter> routerProvider;

  public FilterAirportsPresenter_Factory(
      Provider<AirportFilterInteractor> airPortsFilterInteractorProvider,
      Provider<FilterRouter> routerProvider) {
    this.airPortsFilterInteractorProvider = airPortsFilterInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FilterAirportsPresenter get() {
    // Queries the interactor provider before the router provider and builds a new presenter on
    // every call. Any reuse of the interactor or router is up to the providers passed in.
    return new FilterAirportsPresenter(airPortsFilterInteractorProvider.get(), routerProvider.get());
  }

  public static FilterAirportsPresenter_Factory create(
      Provider<AirportFilterInteractor> airPortsFilterInteractorProvider,
      Provider<FilterRouter> routerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new FilterAirportsPresenter_Factory(airPortsFilterInteractorProvider, routerProvider);
  }
}
