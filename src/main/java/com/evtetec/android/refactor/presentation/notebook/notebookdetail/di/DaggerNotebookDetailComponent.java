/*
 * Wires a NotebookDetailPresenter into a NotebookDetailGraph using passenger and airline
 * dependency interfaces given to the Builder. The Builder stores each dependency after a null
 * check, and build() verifies that they were set before constructing the component. The component
 * copies the passenger and airline dependencies into its fields. Each inject() call asks those
 * interfaces for five use cases, builds a new presenter and assigns it through
 * NotebookDetailGraph_MembersInjector.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail.di;

import com.evtetec.android.refactor.di.deps.airlines.AirlinesDependencies;
import com.evtetec.android.refactor.di.deps.auth.AuthDependencies;
import com.evtetec.android.refactor.di.deps.passengers.PassengersDependencies;
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerNotebookDetailComponent implements NotebookDetailComponent {
  private PassengersDependencies passengersDependencies;

  private AirlinesDependencies airlinesDependencies;

  private DaggerNotebookDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.passengersDependencies = builder.passengersDependencies;
    this.airlinesDependencies = builder.airlinesDependencies;
  }

  /**
   * Three use cases come from the passenger dependencies and two bonus card use cases from the
   * airline dependencies, in the presenter constructor's parameter order. Any null return stops
   * with a NullPointerException before construction, and a fresh presenter is made on each call.
   */
  private NotebookDetailPresenter getNotebookDetailPresenter() {
    return new NotebookDetailPresenter(
        Preconditions.checkNotNull(passengersDependencies.provideAddNewPassengerUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(passengersDependencies.provideSavePassengerUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(passengersDependencies.provideDeletePassengerUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(airlinesDependencies.provideLoadBonusAirlinesUseCase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(airlinesDependencies.provideGetBonusAirlinesUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(NotebookDetailGraph presenter) {
    injectNotebookDetailGraph(presenter);
  }

  /**
   * Returns the same instance it was given after setting its presenter field, and inject() ignores
   * that return value.
   */
  private NotebookDetailGraph injectNotebookDetailGraph(NotebookDetailGraph instance) {
    NotebookDetailGraph_MembersInjector.injectNotebookDetailPresenter(instance, getNotebookDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private PassengersDependencies passengersDependencies;

    private AuthDependencies authDependencies;

    private AirlinesDependencies airlinesDependencies;

    private Builder() {
    }

    /**
     * The checks run in the order written and throw on the first unset dependency. The
     * IllegalStateException message names that interface by its canonical class name.
     */
    public NotebookDetailComponent build() {
      if (passengersDependencies == null) {
        throw new IllegalStateException(PassengersDependencies.class.getCanonicalName() + " must be set");
      }
      if (authDependencies == null) {
        throw new IllegalStateException(AuthDependencies.class.getCanonicalName() + " must be set");
      }
      if (airlinesDependencies == null) {
        throw new IllegalStateException(AirlinesDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotebookDetailComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining. Calling a setter twice keeps the last value.
     */
    public Builder passengersDependencies(
        PassengersDependencies passengersDependencies) {
      this.passengersDependencies = Preconditions.checkNotNull(passengersDependencies);
      return this;
    }

    public Builder authDependencies(AuthDependencies authDependencies) {
      this.authDependencies = Preconditions.checkNotNull(authDependencies);
      return this;
    }

    public Builder airlinesDependencies(AirlinesDependencies airlinesDependencies) {
      this.airlinesDependencies = Preconditions.checkNotNull(airlinesDependencies);
      return this;
    }
  }
}
