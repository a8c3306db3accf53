/*
 * Builds the airport filter presenter and writes it into a FilterAirportsGraph. The Builder must
 * receive both router dependencies and avia filter dependencies before build succeeds. The
 * component reads only the filter router from the router dependencies, and it constructs the
 * airport filter interactor directly. Each inject call makes a new interactor and a new presenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.di;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.domain.filters.avia.airPort.AirportFilterInteractor;
import com.evtetec.android.refactor.presentation.filters.avia.airports.FilterAirportsPresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterAirportsComponent implements FilterAirportsComponent {
  private RouterDependencies routerDependencies;

  private DaggerFilterAirportsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private FilterAirportsPresenter getFilterAirportsPresenter() {
    // A null filter router stops construction with a NullPointerException carrying the fixed
    // message. The interactor is created with its no-argument constructor, so it is not shared
    // between injections.
    return new FilterAirportsPresenter(new AirportFilterInteractor(), Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.routerDependencies = builder.routerDependencies;
  }

  @Override
  public void inject(final FilterAirportsGraph graph) {
    injectFilterAirportsGraph(graph);
  }

  private FilterAirportsGraph injectFilterAirportsGraph(FilterAirportsGraph instance) {
    FilterAirportsGraph_MembersInjector.injectFilterAirportsPresenter(instance, getFilterAirportsPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Checks router dependencies first, then filter dependencies, and a missing one raises
     * IllegalStateException naming its type. The setters reject null, so only a value that was
     * never set fails here.
     */
    public FilterAirportsComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterAirportsComponent(this);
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
