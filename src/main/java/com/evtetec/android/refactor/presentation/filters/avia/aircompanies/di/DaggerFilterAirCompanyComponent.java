/*
 * Builds the air-company filter presenter from two dependency sets and writes it into a
 * FilterAirCompanyGraph. Callers set both dependency sets on the Builder, call build, then call
 * inject on each graph. Each inject asks the dependency sets for two use cases and a filter router
 * and constructs a fresh presenter, so no presenter is shared between graphs.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies.di;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirCompanyPresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterAirCompanyComponent implements FilterAirCompanyComponent {
  private RouterDependencies routerDependencies;

  private AviaFiltersDependencies aviaFiltersDependencies;

  private DaggerFilterAirCompanyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the provide methods anew on every use. A null from any of them stops construction with a
   * NullPointerException carrying the fixed message, so the presenter never receives null
   * arguments.
   */
  private FilterAirCompanyPresenter getFilterAirCompanyPresenter() {
    return new FilterAirCompanyPresenter(Preconditions.checkNotNull(aviaFiltersDependencies.provideAirlinesUseCase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(aviaFiltersDependencies.provideGetAviaFilterDataUseCase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the references the builder checked, so calling the builder's setters later does not
    // change this component.
    this.routerDependencies = builder.routerDependencies;
    this.aviaFiltersDependencies = builder.aviaFiltersDependencies;
  }

  @Override
  public void inject(final FilterAirCompanyGraph graph) {
    injectFilterAirCompanyGraph(graph);
  }

  private FilterAirCompanyGraph injectFilterAirCompanyGraph(FilterAirCompanyGraph instance) {
    FilterAirCompanyGraph_MembersInjector.injectFilterAirCompanyPresenter(instance, getFilterAirCompanyPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the first missing type, checking router dependencies
     * before filter dependencies. The setters reject null, so a field is null here only when its
     * setter was never called.
     */
    public FilterAirCompanyComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterAirCompanyComponent(this);
    }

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
