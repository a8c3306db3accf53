/*
 * Wires the route settings screen of the avia filters. The Builder requires both router and avia
 * filter dependencies, and inject builds a FilterRoutePresenter from just three of their methods,
 * the filter router, the avia filter data use case and the route-by-index use case, then stores it
 * in the FilterRouteGraph. A new presenter is built on each inject.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings.di;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.filters.avia.routesettings.FilterRoutePresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterRouteComponent implements FilterRouteComponent {
  private RouterDependencies routerDependencies;

  private AviaFiltersDependencies aviaFiltersDependencies;

  private DaggerFilterRouteComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private FilterRoutePresenter getFilterRoutePresenter() {
    // Throws a NullPointerException carrying the given message if any of the three provide methods
    // returns null; nothing is reused between calls.
    return new FilterRoutePresenter(
        Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetAviaFilterDataUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetRouteByIndexUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.routerDependencies = builder.routerDependencies;
    this.aviaFiltersDependencies = builder.aviaFiltersDependencies;
  }

  @Override
  public void inject(FilterRouteGraph graph) {
    injectFilterRouteGraph(graph);
  }

  @SuppressWarnings("unchecked")
  private FilterRouteGraph injectFilterRouteGraph(FilterRouteGraph instance) {
    // Writes through the members injector's static method so the graph's presenter field is set in
    // one place.
    FilterRouteGraph_MembersInjector.injectPresenter(instance, getFilterRoutePresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory even though only three of their methods are used; router
     * dependencies are checked first, so that is the name reported when both are absent.
     */
    public FilterRouteComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterRouteComponent(this);
    }

    /**
     * Null is rejected at once; a later call overwrites the earlier value.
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
