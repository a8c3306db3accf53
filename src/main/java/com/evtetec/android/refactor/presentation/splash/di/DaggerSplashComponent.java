/*
 * Builds the splash screen's presenter from three dependency interfaces and injects it into a
 * SplashGraph. The Builder collects AuthDependencies, StartAppValidationDependencies and
 * AirlinesDependencies, and build() will not go on until all three are set. Each inject call asks
 * those interfaces for an auth use case, a validation use case and a bonus-airlines use case,
 * constructs a new SplashPresenter directly, and assigns it through SplashGraph_MembersInjector.
 */
package com.evtetec.android.refactor.presentation.splash.di;

import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependencies;
import com.evtetec.android.refactor.di.deps.auth.AuthDependencies;
import com.evtetec.android.refactor.di.deps.splash.StartAppValidationDependencies;
import com.evtetec.android.refactor.presentation.splash.SplashPresenter;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private AuthDependencies authDependencies;

  private StartAppValidationDependencies startAppValidationDependencies;

  private AirlinesDependencies airlinesDependencies;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SplashPresenter getSplashPresenter() {
    // Arguments are fetched left to right, auth first. The first dependency method that returns
    // null stops construction with a NullPointerException carrying the message, so the presenter
    // never gets a null use case. Every call builds a new presenter.
    return new SplashPresenter(Preconditions.checkNotNull(authDependencies.provideAuthUseCase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(startAppValidationDependencies.provideValidationUseCase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(airlinesDependencies.provideGetBonusAirlinesUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // Only references are copied, so calling Builder setters after build() does not change this
    // component.
    this.authDependencies = builder.authDependencies;
    this.startAppValidationDependencies = builder.startAppValidationDependencies;
    this.airlinesDependencies = builder.airlinesDependencies;
  }

  @Override
  public void inject(SplashGraph splashGraph) {
    injectSplashGraph(splashGraph);
  }

  private SplashGraph injectSplashGraph(SplashGraph instance) {
    SplashGraph_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  public static final class Builder {
    private AuthDependencies authDependencies;

    private StartAppValidationDependencies startAppValidationDependencies;

    private AirlinesDependencies airlinesDependencies;

    private Builder() {
    }

    public SplashComponent build() {
      // The checks run in this order, so when several dependencies are missing only the first,
      // AuthDependencies, is reported.
      if (authDependencies == null) {
        throw new IllegalStateException(AuthDependencies.class.getCanonicalName() + " must be set");
      }
      if (startAppValidationDependencies == null) {
        throw new IllegalStateException(StartAppValidationDependencies.class.getCanonicalName() + " must be set");
      }
      if (airlinesDependencies == null) {
        throw new IllegalStateException(AirlinesDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder authDependencies(AuthDependencies authDependencies) {
      this.authDependencies = Preconditions.checkNotNull(authDependencies);
      return this;
    }

    public Builder startAppValidationDependencies(
        StartAppValidationDependencies startAppValidationDependencies) {
      // A null argument is rejected here immediately instead of at build().
      this.startAppValidationDependencies = Preconditions.checkNotNull(startAppValidationDependencies);
      return this;
    }

    public Builder airlinesDependencies(AirlinesDependencies airlinesDependencies) {
      this.airlinesDependencies = Preconditions.checkNotNull(airlinesDependencies);
      return this;
    }
  }
}
