/*
 * Wires the start-up validation use case from one NetworkDependencies instance supplied through
 * the builder. The API service feeds a repository, and the host-selection interceptor together
 * with that repository feed the splash interactor returned as the validation use case. The first
 * provideValidationUseCase call creates the repository and interactor and caches both, so later
 * calls on the same component return the same instance.
 */
package com.evtetec.android.refactor.di.deps.splash;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.splash.SplashRepository;
import com.evtetec.android.refactor.data.splash.SplashRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.splash.SplashInteractor_Factory;
import com.evtetec.android.refactor.domain.splash.ValidationUseCase;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartAppValidationDependenciesComponent implements StartAppValidationDependenciesComponent {
  private Provider<SplashRepository> provideSplashRepositoryProvider;

  private ApiProvider provideApiProvider;

  private SplashRepositoryImpl_Factory splashRepositoryImplProvider;

  private HostSelectionInterceptorProvider provideHostSelectionInterceptorProvider;

  private SplashInteractor_Factory splashInteractorProvider;

  private Provider<ValidationUseCase> provideValidationUseCaseProvider;

  private DaggerStartAppValidationDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The two leaf providers only hold the NetworkDependencies reference, so their order against
    // each other is free. Both must be assigned before they are passed to
    // SplashInteractor_Factory.create, which would otherwise receive null.
    this.provideHostSelectionInterceptorProvider =
        new HostSelectionInterceptorProvider(builder.networkDependencies);
    this.provideApiProvider = new ApiProvider(builder.networkDependencies);
    this.splashRepositoryImplProvider = SplashRepositoryImpl_Factory.create(provideApiProvider);
    // DoubleCheck runs the repository factory on the first get and reuses the result; the raw cast
    // lets the implementation factory serve as a provider of the interface.
    this.provideSplashRepositoryProvider = DoubleCheck.provider((Provider) splashRepositoryImplProvider);
    this.splashInteractorProvider =
        SplashInteractor_Factory.create(
            provideHostSelectionInterceptorProvider, provideSplashRepositoryProvider);
    // Caching means the splash interactor factory runs at most once per component, however often
    // the use case is requested.
    this.provideValidationUseCaseProvider =
        DoubleCheck.provider((Provider) splashInteractorProvider);
  }

  @Override
  public ValidationUseCase provideValidationUseCase() {
    return provideValidationUseCaseProvider.get();
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {}

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }

    public StartAppValidationDependenciesComponent build() {
      // Only reached when the setter was never called, since the setter itself throws on null.
      if (networkDependencies == null) {
        throw new IllegalStateException(
            NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartAppValidationDependenciesComponent(this);
    }
  }

  private static class ApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    ApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // Calls provideApi on each get; a null result throws NullPointerException with the message
      // below instead of reaching the repository.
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
      // Every get calls provideHostSelectionInterceptor afresh with no caching in this class; a
      // null result throws NullPointerException.
      return Preconditions.checkNotNull(
          networkDependencies.provideHostSelectionInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
