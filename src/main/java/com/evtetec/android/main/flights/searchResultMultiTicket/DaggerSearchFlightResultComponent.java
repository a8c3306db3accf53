/*
 * Builds the dependencies of a SearchFlightsResultGraph from two objects supplied from outside.
 * The nested Builder collects an AviaFiltersDependencies and a PopupDependencies, and build()
 * refuses to create the component until both are set. The component copies both into its own
 * fields. Each inject call asks them for seven use cases, six from the filter dependencies and one
 * from the popup dependencies, and passes each to SearchFlightsResultGraph_MembersInjector. The
 * providers are called again on every inject, so the target receives whatever instances they
 * return at that moment.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket;

import com.evtetec.android.refactor.di.deps.filters.avia.AviaFiltersDependencies;
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies;

import dagger.internal.Preconditions;

public final class DaggerSearchFlightResultComponent implements SearchFlightResultComponent {
  /**
   * Never null after construction, because build() rejects a Builder that lacks either dependency.
   */
  private AviaFiltersDependencies aviaFiltersDependencies;

  private PopupDependencies popupDependencies;

  private DaggerSearchFlightResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references, so the component shares these dependency objects with whoever
   * passed them to the Builder rather than owning copies of them.
   */
  private void initialize(final Builder builder) {
    this.aviaFiltersDependencies = builder.aviaFiltersDependencies;
    this.popupDependencies = builder.popupDependencies;
  }

  @Override
  public void inject(SearchFlightsResultGraph tabPresenter) {
    // The injected instance is returned by the helper but ignored here; inject works only by
    // mutating tabPresenter in place.
    injectSearchFlightsResultGraph(tabPresenter);
  }

  /**
   * Sets the fields in a fixed order. A null from any provider makes checkNotNull throw with the
   * given message, and the fields injected before it stay set on the instance.
   */
  private SearchFlightsResultGraph injectSearchFlightsResultGraph(
      SearchFlightsResultGraph instance) {
    SearchFlightsResultGraph_MembersInjector.injectInitBaseStateUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideInitBaseStateUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectTicketPriceUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideTicketPriceUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectIsAnyFilterAppliedUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideIsAnyFilterAppliedUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectClearFiltersUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideClearFiltersUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectFaresDataUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideFaresDataUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectAviaFilterDataUseCase(instance,
        Preconditions.checkNotNull(aviaFiltersDependencies.provideGetAviaFilterDataUseCase(), "Cannot return null from a non-@Nullable component method"));
    SearchFlightsResultGraph_MembersInjector.injectPopupInteractorUseCase(instance,
        Preconditions.checkNotNull(popupDependencies.providePopupUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AviaFiltersDependencies aviaFiltersDependencies;

    private PopupDependencies popupDependencies;

    private Builder() {
    }

    /**
     * Both checks are needed because the setters are optional to call, and a Builder that never
     * had a setter called would otherwise yield a component that fails on the first inject.
     */
    public SearchFlightResultComponent build() {
      if(aviaFiltersDependencies == null) {
        throw new IllegalStateException(AviaFiltersDependencies.class.getCanonicalName() + " must be set");
      }
      if(popupDependencies == null) {
        throw new IllegalStateException(PopupDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFlightResultComponent(this);
    }

    public Builder aviaFiltersDependencies(AviaFiltersDependencies aviaFiltersDependencies) {
      // Rejects null at the moment it is set, so a null can never reach build(); build() only
      // catches setters that were never called.
      this.aviaFiltersDependencies = Preconditions.checkNotNull(aviaFiltersDependencies);
      return this;
    }

    public Builder popupDependencies(PopupDependencies popupDependencies) {
      this.popupDependencies = Preconditions.checkNotNull(popupDependencies);
      return this;
    }
  }
}
