/*
 * Supplies AviaApiService by passing the Retrofit instance from its provider to
 * RetrofitModule.provideAviaApi and refusing a null result. get fetches Retrofit at call time, so
 * nothing upstream is built until the service is first requested. proxyProvideAviaApi does the
 * same with a Retrofit passed in directly.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAviaApiFactory implements Factory<AviaApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAviaApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AviaApiService get() {
    return Preconditions.checkNotNull(
        module.provideAviaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideAviaApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAviaApiFactory(module, retrofitProvider);
  }

  /**
   * Bypasses providers entirely; the caller must supply an already built Retrofit.
   */
  public static AviaApiService proxyProvideAviaApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAviaApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
