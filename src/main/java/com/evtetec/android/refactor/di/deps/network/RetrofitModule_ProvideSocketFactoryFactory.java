/*
 * Exposes RetrofitModule.provideSocketFactory as a Factory of SSLSocketFactory with no
 * dependencies. get and proxyProvideSocketFactory both call the module and throw with the shown
 * message if it yields null.
 */
package com.evtetec.android.refactor.di.deps.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLSocketFactory;

public final class RetrofitModule_ProvideSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideSocketFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {
    // Not cached here; the component's DoubleCheck wrapper is what keeps a single socket factory
    // for the OkHttpClient.
    return Preconditions.checkNotNull(
        module.provideSocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideSocketFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideSocketFactoryFactory(module);
  }

  public static SSLSocketFactory proxyProvideSocketFactory(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
