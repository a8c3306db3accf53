/*
 * Assigns a FilterRoutePresenter to a FilterRouteGraph's presenter field, either from a stored
 * Provider through injectMembers or directly through the static injectPresenter that the route
 * component calls.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings.di;

import com.evtetec.android.refactor.presentation.filters.avia.routesettings.FilterRoutePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterRouteGraph_MembersInjector implements MembersInjector<FilterRouteGraph> {
  private final Provider<FilterRoutePresenter> presenterProvider;

  public FilterRouteGraph_MembersInjector(Provider<FilterRoutePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterRouteGraph> create(
      Provider<FilterRoutePresenter> presenterProvider) {
    return new FilterRouteGraph_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterRouteGraph instance) {
    // Takes a new value from the provider on each call, so repeated injection can replace an
    // existing presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterRouteGraph instance, FilterRoutePresenter presenter) {
    instance.presenter = presenter;
  }
}
