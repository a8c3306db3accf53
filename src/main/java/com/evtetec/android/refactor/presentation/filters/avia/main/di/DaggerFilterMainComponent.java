/*
 * Wires the main avia filter screen. A Builder collects two required dependency interfaces, build
 * refuses to continue unless both are set, and the component keeps them in fields. When inject
 * receives a FilterMainGraph, the component builds a fresh FilterMainPresenter from one router and
 * nine use cases taken from those interfaces, rejects any null among them, and writes the
 * presenter into the graph's presenter field.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main.di;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.filters.avia.main.FilterMainPresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterMainComponent implements FilterMainComponent {
  private RouterDependencies routerDependencies;

  private AviaFiltersDependencies aviaFiltersDependencies;

  /**
   * Private so instances come only from Builder.build, which has already ensured both dependency
   * fields are non-null before initialize copies them.
   */
  private DaggerFilterMainComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private FilterMainPresenter getFilterMainPresenter() {
    // Every argument is fetched anew from the dependency interfaces on each call, so every inject
    // gets a new presenter; checkNotNull throws a NullPointerException with the given message if
    // any provide method returns null, making a missing binding fail at injection time rather than
    // later inside the presenter.
    return new FilterMainPresenter(
        Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideLoadTempFilters(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideTicketPriceUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetCurrencyUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideAirlinesUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideSortVariantUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideResetFiltersUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetRequestDirectionsUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideConvertToRoutesUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetAviaFilterDataUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.routerDependencies = builder.routerDependencies;
    this.aviaFiltersDependencies = builder.aviaFiltersDependencies;
  }

  @Override
  public void inject(FilterMainGraph graph) {
    injectFilterMainGraph(graph);
  }

  @SuppressWarnings("unchecked")
  private FilterMainGraph injectFilterMainGraph(FilterMainGraph instance) {
    // Delegates the actual field write to the members injector's static method, so the assignment
    // to the graph's presenter field is kept in one place.
    FilterMainGraph_MembersInjector.injectPresenter(instance, getFilterMainPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Router dependencies are checked before avia filter dependencies, so when both are missing
     * the exception names only RouterDependencies.
     */
    public FilterMainComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterMainComponent(this);
    }

    /**
     * Rejects null immediately rather than at build; calling it twice keeps only the last value.
     */
    public Builder routerDependencies(RouterDependencies routerDependencies) {
      this.routerDependencies = Preconditions.checkNotNull(routerDependencies);
      return this;
    }

    public Builder aviaFiltersDependencies(AviaFiltersDependencies aviaFiltersDependencies) {
      this.aviaFiltersDependencies = Preconditions.checkNotNull(aviaFiltersDependencies);
      return this;
    }
  }
}
