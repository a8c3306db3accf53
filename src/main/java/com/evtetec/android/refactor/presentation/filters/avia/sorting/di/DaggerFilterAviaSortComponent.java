/*
 * Wires a FilterAviaSortPresenter into a FilterAviaSortGraph from two dependency interfaces
 * supplied through the Builder. The Builder collects the router and avia filter dependencies, and
 * build() rejects either one if it is missing. The component then copies both into its own fields.
 * Each inject() call asks those interfaces for the two use cases and the router, null-checks them,
 * builds a new presenter and hands it to FilterAviaSortGraph_MembersInjector, which assigns it to
 * the graph's field.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting.di;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.filters.avia.sorting.FilterAviaSortPresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterAviaSortComponent implements FilterAviaSortComponent {
  private RouterDependencies routerDependencies;

  private AviaFiltersDependencies aviaFiltersDependencies;

  private DaggerFilterAviaSortComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.routerDependencies = builder.routerDependencies;
    this.aviaFiltersDependencies = builder.aviaFiltersDependencies;
  }

  /**
   * A new presenter is made on every call and nothing is cached, so two inject() calls give two
   * graphs distinct presenters. A null from any provide method raises a NullPointerException with
   * the given message before the presenter is constructed.
   */
  private FilterAviaSortPresenter getFilterAviaSortPresenter() {
    return new FilterAviaSortPresenter(
        Preconditions.checkNotNull(aviaFiltersDependencies.provideSortVariantUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetAviaFilterDataUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FilterAviaSortGraph presenter) {
    injectFilterAviaSortGraph(presenter);
  }

  private FilterAviaSortGraph injectFilterAviaSortGraph(FilterAviaSortGraph instance) {
    FilterAviaSortGraph_MembersInjector.injectFilterAviaSortPresenter(instance, getFilterAviaSortPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Both dependencies are required. The router is checked first, so if neither was set the
     * message names RouterDependencies.
     */
    public FilterAviaSortComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterAviaSortComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException. The builder is returned for
     * chaining, and a second call replaces the first value.
     */
    public Builder routerDependencies(RouterDependencies routerDependencies) {
      this.routerDependencies = Preconditions.checkNotNull(routerDependencies);
      return this;
    }

    public Builder aviaFiltersDependencies(
        AviaFiltersDependencies aviaFiltersDependencies) {
      this.aviaFiltersDependencies = Preconditions.checkNotNull(aviaFiltersDependencies);
      return this;
    }
  }
}
