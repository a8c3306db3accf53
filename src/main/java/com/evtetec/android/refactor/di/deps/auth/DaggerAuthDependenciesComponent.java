/*
 * Wires the authentication use case from a single outside NetworkDependencies object, which
 * supplies both the API service and a host-selection interceptor. The builder collects that
 * object; initialize turns the API into a cached repository provider, pairs it with an interceptor
 * provider in the interactor factory, and caches the interactor as the AuthUseCase provider.
 * provideAuthUseCase only reads that last provider, so within one component every caller gets the
 * same object, while separately built components keep their own.
 */
package com.evtetec.android.refactor.di.deps.auth;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.auth.AuthRepository;
import com.evtetec.android.refactor.data.auth.AuthRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.auth.AuthInteractor_Factory;
import com.evtetec.android.refactor.domain.auth.AuthUseCase;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthDependenciesComponent implements AuthDependenciesComponent {
  private Provider<AuthUseCase> provideAuthUseCaseProvider;

  private AuthInteractor_Factory authInteractorProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private AuthRepositoryImpl_Factory authRepositoryImplProvider;

  private HostSelectionInterceptorProvider provideHostSelectionInterceptorProvider;

  private DaggerAuthDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created before the repository factory, which captures this reference at creation; moving
    // this line later would hand that factory a null.
    this.provideApiProvider = new ApiProvider(builder.networkDependencies);
    this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.create(provideApiProvider);
    // The raw cast lets the implementation-typed factory act as a provider of the AuthRepository
    // interface; DoubleCheck keeps the first repository, so networkDependencies is asked for the
    // API only once per component.
    this.provideAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
    // This provider has no cache of its own: it returns whatever networkDependencies gives on each
    // call.
    this.provideHostSelectionInterceptorProvider = new HostSelectionInterceptorProvider(builder.networkDependencies);
    this.authInteractorProvider = AuthInteractor_Factory.create(provideAuthRepositoryProvider, provideHostSelectionInterceptorProvider);
    // Caching the interactor here means the repository and interceptor providers are consulted
    // only when the first use case is built.
    this.provideAuthUseCaseProvider = DoubleCheck.provider((Provider) authInteractorProvider);
  }

  @Override
  public AuthUseCase provideAuthUseCase() {
    return provideAuthUseCaseProvider.get();
  }

  private ApiProvider provideApiProvider;

  private static class ApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    ApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // Looks up the API on each call and converts a null result into a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(networkDependencies.provideApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HostSelectionInterceptorProvider implements Provider<HostSelectionInterceptor> {
    private final NetworkDependencies networkDependencies;

    HostSelectionInterceptorProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public HostSelectionInterceptor get() {
      // Same null check as for the API, applied to the interceptor that networkDependencies
      // supplies.
      return Preconditions.checkNotNull(networkDependencies.provideHostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {
    }

    public AuthDependenciesComponent build() {
      // Without this check the providers would hold a null NetworkDependencies and fail only on
      // first use; here the missing type is named at build time.
      if (networkDependencies == null) {
        throw new IllegalStateException(NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthDependenciesComponent(this);
    }

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      // Rejects null with a NullPointerException; a second call overwrites the earlier value.
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }
  }
}
