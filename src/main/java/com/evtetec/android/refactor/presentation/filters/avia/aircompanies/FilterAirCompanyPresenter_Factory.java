/*
 * Builds FilterAirCompanyPresenter for Dagger from three providers, for AirlinesUseCase,
 * AviaFilterDataUseCase and FilterRouter. create and the constructor only store them. get reads
 * each provider once, in that order, and passes the three values to a new presenter, so each call
 * yields a separate presenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAirCompanyPresenter_Factory implements Factory<FilterAirCompanyPresenter> {
  private final Provider<AirlinesUseCase> airlinesUseCaseProvider;

  private final Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider;

  private final Provider<FilterRouter> routerProvider;

  public FilterAirCompanyPresenter_Factory(Provider<AirlinesUseCase> airlinesUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<FilterRouter> routerProvider) {
    this.airlinesUseCaseProvider = airlinesUseCaseProvider;
    this.aviaFilterDataUseCaseProvider = aviaFilterDataUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FilterAirCompanyPresenter get() {
    // The order here must match the presenter constructor: the airlines use case, then the filter
    // data use case, then the router. All three have different types, so a mix-up is caught at
    // compile time rather than at runtime.
    return new FilterAirCompanyPresenter(airlinesUseCaseProvider.get(), aviaFilterDataUseCaseProvider.get(), routerProvider.get());
  }

  public static FilterAirCompanyPresenter_Factory create(
      Provider<AirlinesUseCase> airlinesUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<FilterRouter> routerProvider) {
    return new FilterAirCompanyPresenter_Factory(airlinesUseCaseProvider, aviaFilterDataUseCaseProvider, routerProvider);
  }
}
