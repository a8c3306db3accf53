/*
 * Assembles the OkHttpClient by delegating to RetrofitModule.provideHttpClient with five
 * collaborators: a logging interceptor, a host-selection interceptor, the cookie add and receive
 * interceptors, and an SSL socket factory. The factory holds one provider per collaborator and
 * resolves them only when get is called, so constructing it is cheap and creates nothing. The
 * resulting client is what RetrofitModule_ProvideRetrofitFactory passes to Retrofit. That makes
 * this the point where the whole interceptor and cookie graph gets pulled in.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;
import com.evtetec.remote.utils.interceptors.auth.CookiesAddInterceptor;
import com.evtetec.remote.utils.interceptors.auth.CookiesReceiveInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<CookiesAddInterceptor> cookiesAddInterceptorProvider;

  /**
   * The component passes CookiesReceiveInterceptor_Factory here without DoubleCheck, so this is
   * the one interceptor input that is not memoized at component level.
   */
  private final Provider<CookiesReceiveInterceptor> cookiesReceiveInterceptorProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  /**
   * Only stores the six references; any of them being null would surface later, when get
   * dereferences it.
   */
  public RetrofitModule_ProvideHttpClientFactory(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<CookiesAddInterceptor> cookiesAddInterceptorProvider,
      Provider<CookiesReceiveInterceptor> cookiesReceiveInterceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.cookiesAddInterceptorProvider = cookiesAddInterceptorProvider;
    this.cookiesReceiveInterceptorProvider = cookiesReceiveInterceptorProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five providers are read in parameter order before the module runs. If any of them
    // throws, the module is never called and no client is returned.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            httpLoggingInterceptorProvider.get(),
            hostSelectionInterceptorProvider.get(),
            cookiesAddInterceptorProvider.get(),
            cookiesReceiveInterceptorProvider.get(),
            sslSocketFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it takes providers, not instances, so dependencies
   * stay lazy.
   */
  public static RetrofitModule_ProvideHttpClientFactory create(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<CookiesAddInterceptor> cookiesAddInterceptorProvider,
      Provider<CookiesReceiveInterceptor> cookiesReceiveInterceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new RetrofitModule_ProvideHttpClientFactory(
        module,
        httpLoggingInterceptorProvider,
        hostSelectionInterceptorProvider,
        cookiesAddInterceptorProvider,
        cookiesReceiveInterceptorProvider,
        sslSocketFactoryProvider);
  }

  /**
   * Direct variant for callers that already hold all five collaborators; it applies the same null
   * check as get.
   */
  public static OkHttpClient proxyProvideHttpClient(
      RetrofitModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor,
      CookiesAddInterceptor cookiesAddInterceptor,
      CookiesReceiveInterceptor cookiesReceiveInterceptor,
      SSLSocketFactory sslSocketFactory) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(
            httpLoggingInterceptor,
            hostSelectionInterceptor,
            cookiesAddInterceptor,
            cookiesReceiveInterceptor,
            sslSocketFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
