/*
 * Dagger-style factory that builds a FlightsSearchParamsPresenter from a provided
 * AviaSearchInteractor.
 */
package com.evtetec.android.main.flights.searchParams.presenter;

import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightsSearchParamsPresenter_Factory implements Factory<FlightsSearchParamsPresenter> {
  private final Provider<AviaSearchInteractor> aviaSearchInteractorProvider;

  public FlightsSearchParamsPresenter_Factory(Provider<AviaSearchInteractor> aviaSearchInteractorProvider) {
    this.aviaSearchInteractorProvider = aviaSearchInteractorProvider;
  }

  @Override
  public FlightsSearchParamsPresenter get() {
    // Each get() takes an interactor from the provider and returns a new presenter; the caller
    // must still call init on it.
    return new FlightsSearchParamsPresenter(aviaSearchInteractorProvider.get());
  }

  public static FlightsSearchParamsPresenter_Factory create(Provider<AviaSearchInteractor> aviaSearchInteractorProvider) {
    return new FlightsSearchParamsPresenter_Factory(aviaSearchInteractorProvider);
  }
}
