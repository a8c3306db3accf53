/*
 * Places a presenter into the filterAirportsPresenter field of a FilterAirportsGraph. The
 * presenter is either taken from a Provider in injectMembers or handed directly to the static
 * method, which the airports component calls.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.di;

import com.evtetec.android.refactor.presentation.filters.avia.airports.FilterAirportsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterAirportsGraph_MembersInjector implements MembersInjector<FilterAirportsGraph> {
  private final Provider<FilterAirportsPresenter> filterAirportsPresenterProvider;

  public FilterAirportsGraph_MembersInjector(
      Provider<FilterAirportsPresenter> filterAirportsPresenterProvider) {
    this.filterAirportsPresenterProvider = filterAirportsPresenterProvider;
  }

  public static MembersInjector<FilterAirportsGraph> create(
      Provider<FilterAirportsPresenter> filterAirportsPresenterProvider) {
    return new FilterAirportsGraph_MembersInjector(filterAirportsPresenterProvider);
  }

  @Override
  public void injectMembers(FilterAirportsGraph instance) {
    // Makes a new provider call per injection; each graph gets whatever that provider returns at
    // that moment.
    injectFilterAirportsPresenter(instance, filterAirportsPresenterProvider.get());
  }

  public static void injectFilterAirportsPresenter(FilterAirportsGraph instance,
      FilterAirportsPresenter filterAirportsPresenter) {
    // Writes the field directly, so the field must stay visible within this package.
    instance.filterAirportsPresenter = filterAirportsPresenter;
  }
}
