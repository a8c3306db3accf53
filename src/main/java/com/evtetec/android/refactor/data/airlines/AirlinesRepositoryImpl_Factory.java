/*
 * Builds AirlinesRepositoryImpl objects for the dependency graph, taking the AviaApiService from
 * the injected provider each time a repository is made.
 */
package com.evtetec.android.refactor.data.airlines;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirlinesRepositoryImpl_Factory implements Factory<AirlinesRepositoryImpl> {
  private final Provider<AviaApiService> apiServiceProvider;

  public AirlinesRepositoryImpl_Factory(Provider<AviaApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AirlinesRepositoryImpl get() {
    // Each call makes a new repository and asks the provider again, so any sharing has to come
    // from a cache wrapped around this factory.
    return new AirlinesRepositoryImpl(apiServiceProvider.get());
  }

  public static AirlinesRepositoryImpl_Factory create(Provider<AviaApiService> apiServiceProvider) {
    return new AirlinesRepositoryImpl_Factory(apiServiceProvider);
  }
}
