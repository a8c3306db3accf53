/*
 * Makes SplashRepositoryImpl objects, giving each the AviaApiService that the stored provider
 * hands back at construction time.
 */
package com.evtetec.android.refactor.data.splash;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepositoryImpl_Factory implements Factory<SplashRepositoryImpl> {
  private final Provider<AviaApiService> apiProvider;

  public SplashRepositoryImpl_Factory(Provider<AviaApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashRepositoryImpl get() {
    // Each call builds a new repository after a new provider lookup; this factory caches nothing
    // itself.
    return new SplashRepositoryImpl(apiProvider.get());
  }

  public static SplashRepositoryImpl_Factory create(Provider<AviaApiService> apiProvider) {
    return new SplashRepositoryImpl_Factory(apiProvider);
  }
}
