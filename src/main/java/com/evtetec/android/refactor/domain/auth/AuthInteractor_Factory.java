/*
 * Builds AuthInteractor instances for Dagger from two stored providers, one for AuthRepository and
 * one for HostSelectionInterceptor. create only wraps them, and the work happens in get, which
 * takes one value from each provider and hands both to a fresh interactor.
 */
package com.evtetec.android.refactor.domain.auth;

import com.evtetec.android.refactor.data.auth.AuthRepository;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public AuthInteractor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public AuthInteractor get() {
    // The repository comes first and the interceptor second, which is the order the constructor
    // takes. Neither provider is read until this call runs.
    return new AuthInteractor(authRepositoryProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static AuthInteractor_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new AuthInteractor_Factory(authRepositoryProvider, hostSelectionInterceptorProvider);
  }
}
