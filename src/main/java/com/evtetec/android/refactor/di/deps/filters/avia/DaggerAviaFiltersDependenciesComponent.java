/*
 * Wires all avia filter use cases to one filter interactor factory over one filters repository,
 * and needs no outside input. initialize first builds a repository provider cached by DoubleCheck
 * and feeds it into the interactor factory. It then wraps that same factory sixteen times, once
 * per use-case interface, each behind a raw Provider cast. Each accessor just calls get on its
 * wrapper: the first call builds and caches an object, and later calls return that same object.
 * Components made by create or builder().build() keep separate caches and share nothing through
 * this class.
 */
package com.evtetec.android.refactor.di.deps.filters.avia;

import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepository;
import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepositoryImpl_Factory;
import com.evtetec.android.refactor.domain.filters.avia.AdditionalFeaturesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AirlinesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AirplaneChangeOptionUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterInteractor_Factory;
import com.evtetec.android.refactor.domain.filters.avia.ClearFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.ConvertToRoutesUseCase;
import com.evtetec.android.refactor.domain.filters.avia.FaresDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetCurrencyUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetRequestDirectionsUseCase;
import com.evtetec.android.refactor.domain.filters.avia.GetRouteByIndexUseCase;
import com.evtetec.android.refactor.domain.filters.avia.InitBaseStateUseCase;
import com.evtetec.android.refactor.domain.filters.avia.IsAnyFilterAppliedUseCase;
import com.evtetec.android.refactor.domain.filters.avia.LoadTempFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.ResetFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase;
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAviaFiltersDependenciesComponent implements AviaFiltersDependenciesComponent {
  /**
   * The single source behind all sixteen use-case wrappers. It is not cached itself, so each
   * wrapper's first get reaches it separately.
   */
  private AviaFilterInteractor_Factory aviaFilterInteractorProvider;

  private Provider<LoadTempFiltersUseCase> provideLoadTempFiltersProvider;

  private Provider<AdditionalFeaturesUseCase> provideAdditionalFeaturesUseCaseProvider;

  private Provider<AirlinesUseCase> provideAirlinesUseCaseProvider;

  private Provider<AirplaneChangeOptionUseCase> provideAirplaneChangeOptionUseCaseProvider;

  private Provider<ConvertToRoutesUseCase> provideConvertToRoutesUseCaseProvider;

  private Provider<GetCurrencyUseCase> provideGetCurrencyUseCaseProvider;

  private Provider<GetRequestDirectionsUseCase> provideGetRequestDirectionsUseCaseProvider;

  private Provider<ResetFiltersUseCase> provideResetFiltersUseCaseProvider;

  private Provider<SortVariantUseCase> provideSortVariantUseCaseProvider;

  private Provider<TicketPriceUseCase> provideTicketPriceUseCaseProvider;

  private Provider<ClearFiltersUseCase> provideClearFiltersUseCaseProvider;

  private Provider<FaresDataUseCase> provideFaresDataUseCaseProvider;

  private Provider<AviaFilterDataUseCase> provideGetAviaFilterDataUseCaseProvider;

  private Provider<GetRouteByIndexUseCase> provideGetRouteByIndexUseCaseProvider;

  private Provider<InitBaseStateUseCase> provideInitBaseStateUseCaseProvider;

  private Provider<IsAnyFilterAppliedUseCase> provideIsAnyFilterAppliedUseCaseProvider;

  /**
   * Cached repository provider, giving one repository per component to whatever the interactor
   * factory builds.
   */
  private Provider<AviaFiltersRepository> provideAviaFiltersRepositoryProvider;

  private DaggerAviaFiltersDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). Each call gives a new component with its own caches, so use cases
   * from two components never share a cached object.
   */
  public static AviaFiltersDependenciesComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must run first, because the interactor factory on the next line takes this provider. Without
    // the DoubleCheck wrapper, every get would reach the repository factory again.
    this.provideAviaFiltersRepositoryProvider = DoubleCheck.provider((Provider) AviaFiltersRepositoryImpl_Factory.create());
    this.aviaFilterInteractorProvider = AviaFilterInteractor_Factory.create(provideAviaFiltersRepositoryProvider);
    // The raw casts are unchecked, so the object the interactor factory returns must implement
    // every use-case interface; a mismatch surfaces as ClassCastException only when that accessor
    // is called. Each wrapper caches on its own. For example, the first provideLoadTempFilters
    // call and the first provideAirlinesUseCase call each trigger a separate get on the factory,
    // so two use cases are the same object only if the factory returns the same one.
    this.provideLoadTempFiltersProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideAdditionalFeaturesUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideAirlinesUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideAirplaneChangeOptionUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideConvertToRoutesUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideGetCurrencyUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideGetRequestDirectionsUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideResetFiltersUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideSortVariantUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideTicketPriceUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideClearFiltersUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideFaresDataUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideGetAviaFilterDataUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideGetRouteByIndexUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideInitBaseStateUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
    this.provideIsAnyFilterAppliedUseCaseProvider = DoubleCheck.provider((Provider) aviaFilterInteractorProvider);
  }

  /**
   * Every accessor from here on only calls get on its own wrapper. For example, calling
   * provideResetFiltersUseCase twice returns the identical object both times.
   */
  @Override
  public LoadTempFiltersUseCase provideLoadTempFilters() {
    return provideLoadTempFiltersProvider.get();
  }

  @Override
  public AdditionalFeaturesUseCase provideAdditionalFeaturesUseCase() {
    return provideAdditionalFeaturesUseCaseProvider.get();
  }

  @Override
  public AirlinesUseCase provideAirlinesUseCase() {
    return provideAirlinesUseCaseProvider.get();
  }

  @Override
  public AirplaneChangeOptionUseCase provideAirplaneChangeOptionUseCase() {
    return provideAirplaneChangeOptionUseCaseProvider.get();
  }

  @Override
  public ConvertToRoutesUseCase provideConvertToRoutesUseCase() {
    return provideConvertToRoutesUseCaseProvider.get();
  }

  @Override
  public GetCurrencyUseCase provideGetCurrencyUseCase() {
    return provideGetCurrencyUseCaseProvider.get();
  }

  @Override
  public GetRequestDirectionsUseCase provideGetRequestDirectionsUseCase() {
    return provideGetRequestDirectionsUseCaseProvider.get();
  }

  @Override
  public ResetFiltersUseCase provideResetFiltersUseCase() {
    return provideResetFiltersUseCaseProvider.get();
  }

  @Override
  public SortVariantUseCase provideSortVariantUseCase() {
    return provideSortVariantUseCaseProvider.get();
  }

  @Override
  public TicketPriceUseCase provideTicketPriceUseCase() {
    return provideTicketPriceUseCaseProvider.get();
  }

  @Override
  public ClearFiltersUseCase provideClearFiltersUseCase() {
    return provideClearFiltersUseCaseProvider.get();
  }

  @Override
  public FaresDataUseCase provideFaresDataUseCase() {
    return provideFaresDataUseCaseProvider.get();
  }

  @Override
  public AviaFilterDataUseCase provideGetAviaFilterDataUseCase() {
    return provideGetAviaFilterDataUseCaseProvider.get();
  }

  @Override
  public GetRouteByIndexUseCase provideGetRouteByIndexUseCase() {
    return provideGetRouteByIndexUseCaseProvider.get();
  }

  @Override
  public InitBaseStateUseCase provideInitBaseStateUseCase() {
    return provideInitBaseStateUseCaseProvider.get();
  }

  @Override
  public IsAnyFilterAppliedUseCase provideIsAnyFilterAppliedUseCase() {
    return provideIsAnyFilterAppliedUseCaseProvider.get();
  }

  /**
   * Takes no modules or dependencies, so build cannot fail for missing input, and create is just a
   * shorthand for it.
   */
  public static final class Builder {
    private Builder() {
    }

    public AviaFiltersDependenciesComponent build() {
      return new DaggerAviaFiltersDependenciesComponent(this);
    }
  }
}
