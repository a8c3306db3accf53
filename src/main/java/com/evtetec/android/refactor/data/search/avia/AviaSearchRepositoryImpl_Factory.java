/*
 * Constructs AviaSearchRepositoryImpl objects for the dependency graph, passing in the
 * AviaApiService taken from the provider when each is created.
 */
package com.evtetec.android.refactor.data.search.avia;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AviaSearchRepositoryImpl_Factory implements Factory<AviaSearchRepositoryImpl> {
  private final Provider<AviaApiService> aviaApiServiceProvider;

  public AviaSearchRepositoryImpl_Factory(Provider<AviaApiService> aviaApiServiceProvider) {
    this.aviaApiServiceProvider = aviaApiServiceProvider;
  }

  @Override
  public AviaSearchRepositoryImpl get() {
    // Nothing is remembered between calls: every get asks the provider again and returns a new
    // repository, so sharing needs an outer cache.
    return new AviaSearchRepositoryImpl(aviaApiServiceProvider.get());
  }

  public static AviaSearchRepositoryImpl_Factory create(Provider<AviaApiService> aviaApiServiceProvider) {
    return new AviaSearchRepositoryImpl_Factory(aviaApiServiceProvider);
  }
}
