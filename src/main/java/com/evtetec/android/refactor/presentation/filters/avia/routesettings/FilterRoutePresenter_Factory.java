/*
 * Creates a FilterRoutePresenter from three providers for the router, the avia filter data use
 * case and the route-by-index use case. The constructor and create only store them; each get call
 * queries all three again and builds a new presenter, caching nothing.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetRouteByIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRoutePresenter_Factory implements Factory<FilterRoutePresenter> {
  private final Provider<FilterRouter> routerProvider;

  private final Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider;

  private final Provider<GetRouteByIndexUseCase> getRouteByIndexUseCaseProvider;

  public FilterRoutePresenter_Factory(
      Provider<FilterRouter> routerProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<GetRouteByIndexUseCase> getRouteByIndexUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.aviaFilterDataUseCaseProvider = aviaFilterDataUseCaseProvider;
    this.getRouteByIndexUseCaseProvider = getRouteByIndexUseCaseProvider;
  }

  @Override
  public FilterRoutePresenter get() {
    // Arguments follow the presenter constructor's order, router, filter data, route lookup, and
    // the providers are queried in that order, so a throwing provider stops the later ones.
    return new FilterRoutePresenter(
        routerProvider.get(), aviaFilterDataUseCaseProvider.get(), getRouteByIndexUseCaseProvider.get());
  }

  public static FilterRoutePresenter_Factory create(
      Provider<FilterRouter> routerProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<GetRouteByIndexUseCase> getRouteByIndexUseCaseProvider) {
    return new FilterRoutePresenter_Factory(
        routerProvider, aviaFilterDataUseCaseProvider, getRouteByIndexUseCaseProvider);
  }
}
