/*
 * Builds a FilterMainPresenter on demand from ten stored Provider fields, one for each constructor
 * argument of the presenter. The public constructor and the static create method only store the
 * providers, so no dependency is fetched until get is called. Each get call asks every provider
 * again and constructs a new presenter, so this factory caches nothing and two calls never share a
 * presenter instance.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.ConvertToRoutesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetCurrencyUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetRequestDirectionsUseCase;
import com.evtetec.android.refactor.domain.filters.avia.LoadTempFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.ResetFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase;
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterMainPresenter_Factory implements Factory<FilterMainPresenter> {
  /**
   * Holds a supplier rather than a ready router, so each presenter built by get receives whatever
   * the supplier returns at the moment get runs.
   */
  private final Provider<FilterRouter> routerProvider;

  private final Provider<LoadTempFiltersUseCase> loadTempFiltersUseCaseProvider;

  private final Provider<TicketPriceUseCase> ticketPriceUseCaseProvider;

  private final Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider;

  private final Provider<AirlinesUseCase> airlinesUseCaseProvider;

  private final Provider<SortVariantUseCase> sortVariantUseCaseProvider;

  private final Provider<ResetFiltersUseCase> resetFiltersUseCaseProvider;

  private final Provider<GetRequestDirectionsUseCase> getRequestDirectionsUseCaseProvider;

  private final Provider<ConvertToRoutesUseCase> convertToRoutesUseCaseProvider;

  private final Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider;

  /**
   * Only assigns fields and does not check for null; a null provider is not rejected here and
   * would surface as a NullPointerException at the first get call instead.
   */
  public FilterMainPresenter_Factory(
      Provider<FilterRouter> routerProvider,
      Provider<LoadTempFiltersUseCase> loadTempFiltersUseCaseProvider,
      Provider<TicketPriceUseCase> ticketPriceUseCaseProvider,
      Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider,
      Provider<AirlinesUseCase> airlinesUseCaseProvider,
      Provider<SortVariantUseCase> sortVariantUseCaseProvider,
      Provider<ResetFiltersUseCase> resetFiltersUseCaseProvider,
      Provider<GetRequestDirectionsUseCase> getRequestDirectionsUseCaseProvider,
      Provider<ConvertToRoutesUseCase> convertToRoutesUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.loadTempFiltersUseCaseProvider = loadTempFiltersUseCaseProvider;
    this.ticketPriceUseCaseProvider = ticketPriceUseCaseProvider;
    this.getCurrencyUseCaseProvider = getCurrencyUseCaseProvider;
    this.airlinesUseCaseProvider = airlinesUseCaseProvider;
    this.sortVariantUseCaseProvider = sortVariantUseCaseProvider;
    this.resetFiltersUseCaseProvider = resetFiltersUseCaseProvider;
    this.getRequestDirectionsUseCaseProvider = getRequestDirectionsUseCaseProvider;
    this.convertToRoutesUseCaseProvider = convertToRoutesUseCaseProvider;
    this.aviaFilterDataUseCaseProvider = aviaFilterDataUseCaseProvider;
  }

  @Override
  public FilterMainPresenter get() {
    // Providers are queried in field order, router first and avia filter data last; if any of them
    // throws, the later ones are not queried and no presenter is created. The argument order must
    // match the presenter's constructor parameters.
    return new FilterMainPresenter(
        routerProvider.get(),
        loadTempFiltersUseCaseProvider.get(),
        ticketPriceUseCaseProvider.get(),
        getCurrencyUseCaseProvider.get(),
        airlinesUseCaseProvider.get(),
        sortVariantUseCaseProvider.get(),
        resetFiltersUseCaseProvider.get(),
        getRequestDirectionsUseCaseProvider.get(),
        convertToRoutesUseCaseProvider.get(),
        aviaFilterDataUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same ten providers in the same
   * order and returning a new factory on every call, with no shared or cached instance.
   */
  public static FilterMainPresenter_Factory create(
      Provider<FilterRouter> routerProvider,
      Provider<LoadTempFiltersUseCase> loadTempFiltersUseCaseProvider,
      Provider<TicketPriceUseCase> ticketPriceUseCaseProvider,
      Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider,
      Provider<AirlinesUseCase> airlinesUseCaseProvider,
      Provider<SortVariantUseCase> sortVariantUseCaseProvider,
      Provider<ResetFiltersUseCase> resetFiltersUseCaseProvider,
      Provider<GetRequestDirectionsUseCase> getRequestDirectionsUseCaseProvider,
      Provider<ConvertToRoutesUseCase> convertToRoutesUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider) {
    return new FilterMainPresenter_Factory(
        routerProvider,
        loadTempFiltersUseCaseProvider,
        ticketPriceUseCaseProvider,
        getCurrencyUseCaseProvider,
        airlinesUseCaseProvider,
        sortVariantUseCaseProvider,
        resetFiltersUseCaseProvider,
        getRequestDirectionsUseCaseProvider,
        convertToRoutesUseCaseProvider,
        aviaFilterDataUseCaseProvider);
  }
}
