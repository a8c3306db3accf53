/*
 * Adapts CookieStoreModule's provideCookieStore method to the Factory interface, so a component
 * can get a DefaultCookieStore on demand. Each get call pulls a Context from the supplied
 * provider, hands it to the module and rejects a null result. create builds the factory, and
 * proxyProvideCookieStore runs the same null-checked call with a Context passed in directly.
 */
package com.evtetec.android.refactor.di.deps.network;

import android.content.Context;

import com.evtetec.remote.utils.DefaultCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CookieStoreModule_ProvideCookieStoreFactory implements Factory<DefaultCookieStore> {
  private final CookieStoreModule module;

  private final Provider<Context> contextProvider;

  public CookieStoreModule_ProvideCookieStoreFactory(CookieStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultCookieStore get() {
    // Nothing is cached here: every call asks the module again. DaggerNetworkDependenciesComponent
    // wraps this factory in DoubleCheck to keep a single store.
    return Preconditions.checkNotNull(
        module.provideCookieStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CookieStoreModule_ProvideCookieStoreFactory create(CookieStoreModule module,
      Provider<Context> contextProvider) {
    return new CookieStoreModule_ProvideCookieStoreFactory(module, contextProvider);
  }

  public static DefaultCookieStore proxyProvideCookieStore(CookieStoreModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideCookieStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
