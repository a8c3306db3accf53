/*
 * Produces the Retrofit instance through RetrofitModule.provideRetrofit from a Gson and an
 * OkHttpClient, each taken from a provider. get resolves both inputs lazily at call time and
 * rejects a null result. create stores the references, and proxyProvideRetrofit does the same work
 * with objects supplied directly.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before the client. Requesting the client is what triggers construction of
    // the interceptor chain if it has not been built yet.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, gsonProvider, httpClientProvider);
  }

  /**
   * Skips the providers, so the caller is responsible for building Gson and the client first.
   */
  public static Retrofit proxyProvideRetrofit(
      RetrofitModule instance, Gson gson, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(gson, httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
