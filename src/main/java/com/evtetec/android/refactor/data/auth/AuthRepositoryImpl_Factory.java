/*
 * Supplies AuthRepositoryImpl objects, taking the AviaApiService from its provider each time one
 * is built.
 */
package com.evtetec.android.refactor.data.auth;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AviaApiService> apiServiceProvider;

  public AuthRepositoryImpl_Factory(Provider<AviaApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Nothing is cached here: every get builds a new repository, and callers that need one shared
    // instance wrap this factory in a cache.
    return new AuthRepositoryImpl(apiServiceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AviaApiService> apiServiceProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider);
  }
}
