/*
 * Builds the injector for the customers-and-passengers flight screen. The builder must receive
 * both avia filters and popup dependencies before build() succeeds. The component keeps only the
 * popup dependencies. inject() reads the popup use case from them and writes it into the given
 * FlightsCustomersGraph.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies;

import dagger.internal.Preconditions;

public final class DaggerFlightsCustomersComponent implements FlightsCustomersComponent {
  private PopupDependencies popupDependencies;

  private DaggerFlightsCustomersComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.popupDependencies = builder.popupDependencies;
  }

  @Override
  public void inject(FlightsCustomersGraph graph) {
    injectFlightsCustomersGraph(graph);
  }

  private FlightsCustomersGraph injectFlightsCustomersGraph(FlightsCustomersGraph instance) {
    // The provided popup use case is checked before injection, so a null from
    // providePopupUseCase() fails here with a NullPointerException carrying this message instead
    // of leaving the graph's field unset.
    FlightsCustomersGraph_MembersInjector.injectPopupInteractorUseCase(instance, Preconditions.checkNotNull(popupDependencies.providePopupUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PopupDependencies popupDependencies;

    private AviaFiltersDependencies aviaFiltersDependencies;

    private Builder() {
    }

    /**
     * Both setters must be called before build(). Avia filters are checked first, so if both are
     * missing the exception names AviaFiltersDependencies.
     */
    public FlightsCustomersComponent build() {
      if (aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      if (popupDependencies == null) {
        throw new IllegalStateException(PopupDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlightsCustomersComponent(this);
    }

    public Builder aviaFiltersDependencies(AviaFiltersDependencies aviaFiltersDependencies) {
      // Null is rejected immediately at the setter, so a missing value fails here rather than
      // later in build().
      this.aviaFiltersDependencies = Preconditions.checkNotNull(aviaFiltersDependencies);
      return this;
    }

    public Builder popupDependencies(PopupDependencies popupDependencies) {
      this.popupDependencies = Preconditions.checkNotNull(popupDependencies);
      return this;
    }
  }
}
