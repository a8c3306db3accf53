/*
 * Creates AviaSearchInteractor instances for Dagger. The factory keeps providers for
 * AviaSearchRepository and HostSelectionInterceptor, and create simply stores them. Every get call
 * takes one value from each, repository first and then interceptor, and builds a separate
 * interactor from the pair.
 */
package com.evtetec.android.refactor.domain.search.avia;

import com.evtetec.android.refactor.data.search.avia.AviaSearchRepository;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AviaSearchInteractor_Factory implements Factory<AviaSearchInteractor> {
  private final Provider<AviaSearchRepository> aviaSearchRepositoryProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public AviaSearchInteractor_Factory(Provider<AviaSearchRepository> aviaSearchRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.aviaSearchRepositoryProvider = aviaSearchRepositoryProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public AviaSearchInteractor get() {
    // The factory caches nothing, so two get calls give two interactors. Whether the repository or
    // interceptor is shared is left to the providers.
    return new AviaSearchInteractor(aviaSearchRepositoryProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static AviaSearchInteractor_Factory create(Provider<AviaSearchRepository> aviaSearchRepositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new AviaSearchInteractor_Factory(aviaSearchRepositoryProvider, hostSelectionInterceptorProvider);
  }
}
