/*
 * Builds SplashInteractor instances for Dagger from a HostSelectionInterceptor provider and a
 * SplashRepository provider. Unlike the other interactor factories here, it takes the interceptor
 * as the first argument and the repository as the second, both in create and in the constructor
 * call made by get.
 */
package com.evtetec.android.refactor.domain.splash;

import com.evtetec.android.refactor.data.splash.SplashRepository;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashInteractor_Factory(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashInteractor get() {
    // Each call takes fresh values from both providers and returns a new interactor. The two
    // providers have different types, so swapping them would fail to compile.
    return new SplashInteractor(hostSelectionInterceptorProvider.get(), splashRepositoryProvider.get());
  }

  public static SplashInteractor_Factory create(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashInteractor_Factory(hostSelectionInterceptorProvider, splashRepositoryProvider);
  }
}
