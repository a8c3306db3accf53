/*
 * Supplies the HttpLoggingInterceptor built by RetrofitModule.provideLoggingInterceptor to the
 * Dagger graph. Each get() call asks the module again, so whether the same interceptor comes back
 * is decided by the module and not by this factory. A null result fails with a
 * NullPointerException instead of being injected.
 */
package com.evtetec.android.refactor.di.deps.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Same null check as get(), for a caller that holds a module instance and skips the factory.
   */
  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
