/*
 * Places a presenter into the filterAirCompanyPresenter field of a FilterAirCompanyGraph. The
 * presenter either comes from a Provider through injectMembers or is handed straight to the static
 * method, which the component calls with a presenter it has just built.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies.di;

import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterAirCompanyGraph_MembersInjector implements MembersInjector<FilterAirCompanyGraph> {
  private final Provider<FilterAirCompanyPresenter> filterAirCompanyPresenterProvider;

  public FilterAirCompanyGraph_MembersInjector(Provider<FilterAirCompanyPresenter> filterAirCompanyPresenterProvider) {
    this.filterAirCompanyPresenterProvider = filterAirCompanyPresenterProvider;
  }

  public static MembersInjector<FilterAirCompanyGraph> create(
      Provider<FilterAirCompanyPresenter> filterAirCompanyPresenterProvider) {
    return new FilterAirCompanyGraph_MembersInjector(filterAirCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(FilterAirCompanyGraph instance) {
    // Asks the provider on each call, so whether graphs share a presenter depends on the provider.
    injectFilterAirCompanyPresenter(instance, filterAirCompanyPresenterProvider.get());
  }

  public static void injectFilterAirCompanyPresenter(FilterAirCompanyGraph instance,
      FilterAirCompanyPresenter filterAirCompanyPresenter) {
    // Writes the field directly, so the field must stay visible within this package.
    instance.filterAirCompanyPresenter = filterAirCompanyPresenter;
  }
}
