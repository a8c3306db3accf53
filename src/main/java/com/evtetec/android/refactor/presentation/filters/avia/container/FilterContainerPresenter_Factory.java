/*
 * Creates a FilterContainerPresenter on demand from a provider of the navigator holder and a
 * provider of the filter router.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterContainerPresenter_Factory implements Factory<FilterContainerPresenter> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<FilterRouter> filterRouterProvider;

  public FilterContainerPresenter_Factory(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<FilterRouter> filterRouterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.filterRouterProvider = filterRouterProvider;
  }

  @Override
  public FilterContainerPresenter get() {
    // Queries the navigator holder provider before the router provider and returns a new presenter
    // per call. The providers decide whether the holder and router are shared.
    return new FilterContainerPresenter(navigatorHolderProvider.get(), filterRouterProvider.get());
  }

  public static FilterContainerPresenter_Factory create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<FilterRouter> filterRouterProvider) {
    // Stores the providers without resolving them.
    return new FilterContainerPresenter_Factory(navigatorHolderProvider, filterRouterProvider);
  }
}
