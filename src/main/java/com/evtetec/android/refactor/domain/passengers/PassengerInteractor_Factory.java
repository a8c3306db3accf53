/*
 * Builds PassengerInteractor instances for Dagger from a provider of PassengerRepository and a
 * provider of HostSelectionInterceptor, both kept in final fields. create only wraps the two
 * providers in a factory, and each get call draws one value from each and passes them, repository
 * first, into a newly constructed interactor.
 */
package com.evtetec.android.refactor.domain.passengers;

import com.evtetec.android.refactor.data.passenger.PassengerRepository;
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerInteractor_Factory implements Factory<PassengerInteractor> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public PassengerInteractor_Factory(Provider<PassengerRepository> repositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public PassengerInteractor get() {
    // Neither provider is read until get runs, so the dependencies are resolved lazily, once for
    // each interactor built.
    return new PassengerInteractor(repositoryProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static PassengerInteractor_Factory create(Provider<PassengerRepository> repositoryProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new PassengerInteractor_Factory(repositoryProvider, hostSelectionInterceptorProvider);
  }
}
