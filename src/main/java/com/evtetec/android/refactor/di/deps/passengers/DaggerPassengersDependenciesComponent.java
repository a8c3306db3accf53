/*
 * Builds the objects behind the passenger use cases from one NetworkDependencies instance supplied
 * through the builder. The API service and host-selection interceptor are pulled from that
 * instance on demand. The API feeds a repository, and the repository plus the interceptor feed the
 * passenger interactor that serves as the add, save and delete use cases. Building the component
 * constructs none of these; the first call to a use-case method creates what that use case needs
 * and caches it.
 */
package com.evtetec.android.refactor.di.deps.passengers;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.passenger.PassengerRepository;
import com.evtetec.android.refactor.data.passenger.PassengerRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.passengers.AddNewPassengerUseCase;
import com.evtetec.android.refactor.domain.passengers.DeletePassengerUseCase;
import com.evtetec.android.refactor.domain.passengers.PassengerInteractor_Factory;
import com.evtetec.android.refactor.domain.passengers.SavePassengerUseCase;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPassengersDependenciesComponent implements PassengersDependenciesComponent {
  /**
   * Cached, so every interactor this component creates is handed the same repository instance,
   * built on first request.
   */
  private Provider<PassengerRepository> providePassengersRepositoryProvider;

  private ApiProvider provideApiProvider;

  private PassengerRepositoryImpl_Factory passengerRepositoryImplProvider;

  private HostSelectionInterceptorProvider provideHostSelectionInterceptorProvider;

  private Provider<AddNewPassengerUseCase> provideAddNewPassengerUseCaseProvider;

  private PassengerInteractor_Factory passengerInteractorProvider;

  private Provider<SavePassengerUseCase> provideSavePassengerUseCaseProvider;

  private Provider<DeletePassengerUseCase> provideDeletePassengerUseCaseProvider;

  private DaggerPassengersDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApiProvider = new ApiProvider(builder.networkDependencies);
    this.passengerRepositoryImplProvider = PassengerRepositoryImpl_Factory.create(provideApiProvider);
    // DoubleCheck runs the factory once, on the first get, and returns that same instance
    // afterwards; the raw cast lets the implementation factory stand in for a provider of the
    // interface.
    this.providePassengersRepositoryProvider = DoubleCheck.provider((Provider) passengerRepositoryImplProvider);
    this.provideHostSelectionInterceptorProvider =
        new HostSelectionInterceptorProvider(builder.networkDependencies);
    // The repository and interceptor providers must be assigned before this call, or the factory
    // would receive null.
    this.passengerInteractorProvider =
        PassengerInteractor_Factory.create(
            providePassengersRepositoryProvider, provideHostSelectionInterceptorProvider);
    // Each use case wraps the same interactor factory in its own DoubleCheck, so add, save and
    // delete each get a separate cached interactor. The repository beneath them stays one shared
    // instance.
    this.provideAddNewPassengerUseCaseProvider =
        DoubleCheck.provider((Provider) passengerInteractorProvider);
    this.provideSavePassengerUseCaseProvider =
        DoubleCheck.provider((Provider) passengerInteractorProvider);
    this.provideDeletePassengerUseCaseProvider =
        DoubleCheck.provider((Provider) passengerInteractorProvider);
  }

  @Override
  public AddNewPassengerUseCase provideAddNewPassengerUseCase() {
    return provideAddNewPassengerUseCaseProvider.get();
  }

  @Override
  public SavePassengerUseCase provideSavePassengerUseCase() {
    return provideSavePassengerUseCaseProvider.get();
  }

  @Override
  public DeletePassengerUseCase provideDeletePassengerUseCase() {
    return provideDeletePassengerUseCaseProvider.get();
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {}

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }

    /**
     * The setter already rejects null, so this check only catches a builder whose setter was never
     * called.
     */
    public PassengersDependenciesComponent build() {
      if (networkDependencies == null) {
        throw new IllegalStateException(
            NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassengersDependenciesComponent(this);
    }
  }

  private static class ApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    ApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // Calls provideApi on every get, with no caching in this class; a null result throws
      // NullPointerException with the message below instead of being passed on.
      return Preconditions.checkNotNull(
          networkDependencies.provideApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HostSelectionInterceptorProvider
      implements Provider<HostSelectionInterceptor> {
    private final NetworkDependencies networkDependencies;

    HostSelectionInterceptorProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public HostSelectionInterceptor get() {
      // Not cached here: every get calls provideHostSelectionInterceptor again, and a null result
      // throws NullPointerException.
      return Preconditions.checkNotNull(
          networkDependencies.provideHostSelectionInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
