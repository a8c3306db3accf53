/*
 * Builds the avia-search screen's presenter from two dependency interfaces and places it into a
 * SearchGraph. The Builder must receive both AviaDependencies and PopupDependencies before build()
 * succeeds, and build() hands them to a new component. Each inject call then asks those interfaces
 * for a search interactor and a popup use case, wraps them in a new SearchAviaPresenter, and
 * writes it into the graph's field through SearchGraph_MembersInjector.
 */
package com.evtetec.android.refactor.presentation.search.avia.di;

import com.evtetec.android.refactor.di.deps.avia.AviaDependencies;
import com.evtetec.android.refactor.di.deps.popup.PopupDependencies;
import com.evtetec.android.refactor.presentation.search.avia.SearchAviaPresenter;

import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchComponent {
  private AviaDependencies aviaDependencies;

  private PopupDependencies popupDependencies;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchAviaPresenter getSearchAviaPresenter() {
    // A new presenter is made on every call, so two inject calls leave two different presenters. A
    // dependency method that returns null stops here with a NullPointerException carrying this
    // message, so the presenter never receives null.
    return new SearchAviaPresenter(Preconditions.checkNotNull(aviaDependencies.provideAviaSearchInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(popupDependencies.providePopupUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.aviaDependencies = builder.aviaDependencies;
    this.popupDependencies = builder.popupDependencies;
  }

  @Override
  public void inject(SearchGraph searchGraph) {
    injectSearchGraph(searchGraph);
  }

  private SearchGraph injectSearchGraph(SearchGraph instance) {
    // Returns the same instance it was given; inject ignores the return value.
    SearchGraph_MembersInjector.injectSearchAviaPresenter(instance, getSearchAviaPresenter());
    return instance;
  }

  public static final class Builder {
    private AviaDependencies aviaDependencies;

    private PopupDependencies popupDependencies;

    private Builder() {
    }

    public SearchComponent build() {
      // Both dependencies are required, and a missing one fails here with IllegalStateException
      // naming its type rather than with a null dereference later during injection.
      if (aviaDependencies == null) {
        throw new IllegalStateException(AviaDependencies.class.getCanonicalName() + " must be set");
      }
      if (popupDependencies == null) {
        throw new IllegalStateException(PopupDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder aviaDependencies(AviaDependencies aviaDependencies) {
      // A null argument throws NullPointerException at once, so the checks in build() only catch a
      // setter that was never called.
      this.aviaDependencies = Preconditions.checkNotNull(aviaDependencies);
      return this;
    }

    public Builder popupDependencies(PopupDependencies popupDependencies) {
      this.popupDependencies = Preconditions.checkNotNull(popupDependencies);
      return this;
    }
  }
}
