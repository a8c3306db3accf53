/*
 * Builds the CookiesAddInterceptor through RetrofitModule.provideCookiesAddInterceptor, combining
 * a DefaultCookieStore and a DeviceInfo that each come from its own provider. get resolves both
 * dependencies at call time and throws if the module returns null. create only stores the three
 * references, and proxyProvideCookiesAddInterceptor performs the same null-checked call with ready
 * objects.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.evtetec.remote.models.DeviceInfo;
import com.evtetec.remote.utils.DefaultCookieStore;
import com.evtetec.remote.utils.interceptors.auth.CookiesAddInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideCookiesAddInterceptorFactory
    implements Factory<CookiesAddInterceptor> {
  private final RetrofitModule module;

  private final Provider<DefaultCookieStore> cookiesStoreProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public RetrofitModule_ProvideCookiesAddInterceptorFactory(
      RetrofitModule module,
      Provider<DefaultCookieStore> cookiesStoreProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.cookiesStoreProvider = cookiesStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public CookiesAddInterceptor get() {
    // Arguments are evaluated left to right, so the cookie store provider is consulted before the
    // device info provider. With memoized providers, as in DaggerNetworkDependenciesComponent,
    // repeated calls reuse the same store and device info.
    return Preconditions.checkNotNull(
        module.provideCookiesAddInterceptor(
            cookiesStoreProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideCookiesAddInterceptorFactory create(
      RetrofitModule module,
      Provider<DefaultCookieStore> cookiesStoreProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new RetrofitModule_ProvideCookiesAddInterceptorFactory(
        module, cookiesStoreProvider, deviceInfoProvider);
  }

  /**
   * Direct variant for callers that already hold both objects; it applies the same null check as
   * get.
   */
  public static CookiesAddInterceptor proxyProvideCookiesAddInterceptor(
      RetrofitModule instance, DefaultCookieStore cookieStore, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNull(
        instance.provideCookiesAddInterceptor(cookieStore, deviceInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
