/*
 * Builds FilterAviaSortPresenter instances on demand from three providers: a sort-variant use
 * case, an avia filter data use case and a filter router. The constructor and the static create
 * method only store the providers and resolve none of them. Each get() call pulls a value from all
 * three providers at that moment and returns a new presenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAviaSortPresenter_Factory
    implements Factory<FilterAviaSortPresenter> {
  /**
   * Providers are held rather than their values, so what each get() receives depends on how each
   * provider supplies its object.
   */
  private final Provider<SortVariantUseCase> sortVariantUseCaseProvider;

  private final Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider;

  private final Provider<FilterRouter> routerProvider;

  public FilterAviaSortPresenter_Factory(
      Provider<SortVariantUseCase> sortVariantUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<FilterRouter> routerProvider) {
    this.sortVariantUseCaseProvider = sortVariantUseCaseProvider;
    this.aviaFilterDataUseCaseProvider = aviaFilterDataUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FilterAviaSortPresenter get() {
    // Arguments go in the presenter constructor's parameter order: sort variant, filter data, then
    // router.
    return new FilterAviaSortPresenter(
        sortVariantUseCaseProvider.get(),
        aviaFilterDataUseCaseProvider.get(),
        routerProvider.get());
  }

  public static FilterAviaSortPresenter_Factory create(
      Provider<SortVariantUseCase> sortVariantUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<FilterRouter> routerProvider) {
    return new FilterAviaSortPresenter_Factory(
        sortVariantUseCaseProvider, aviaFilterDataUseCaseProvider, routerProvider);
  }
}
