/*
 * Wires ProfileGraph to its popup use case. The Builder takes a PopupDependencies, and build
 * refuses to proceed without one. inject copies the result of providePopupUseCase into the graph's
 * popupInteractorUseCase field and fails fast with an exception if that result is null. Each
 * inject call asks the dependencies again, so nothing is cached in the component itself.
 */
package com.evtetec.android.main.account.profile.cabinet;

import com.evtetec.android.refactor.di.deps.popup.PopupDependencies;

import dagger.internal.Preconditions;

public final class DaggerProfileComponent implements ProfileComponent {
  private PopupDependencies popupDependencies;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.popupDependencies = builder.popupDependencies;
  }

  @Override
  public void inject(ProfileGraph profileGraph) {
    injectProfileGraph(profileGraph);
  }

  private ProfileGraph injectProfileGraph(ProfileGraph instance) {
    ProfileGraph_MembersInjector.injectPopupInteractorUseCase(instance, Preconditions.checkNotNull(popupDependencies.providePopupUseCase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PopupDependencies popupDependencies;

    private Builder() {
    }

    public ProfileComponent build() {
      // The setter already rejects null, so this only catches a builder whose popupDependencies
      // method was never called.
      if (popupDependencies == null) {
        throw new IllegalStateException(PopupDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder popupDependencies(PopupDependencies popupDependencies) {
      this.popupDependencies = Preconditions.checkNotNull(popupDependencies);
      return this;
    }
  }
}
