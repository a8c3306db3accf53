/*
 * Dagger factory that builds a CookiesReceiveInterceptor around a DefaultCookieStore taken from a
 * provider. Each call to get asks the provider again and returns a new interceptor.
 */
package com.evtetec.remote.utils.interceptors.auth;

import com.evtetec.remote.utils.DefaultCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookiesReceiveInterceptor_Factory implements Factory<CookiesReceiveInterceptor> {
  private final Provider<DefaultCookieStore> cookiesStoreProvider;

  public CookiesReceiveInterceptor_Factory(Provider<DefaultCookieStore> cookiesStoreProvider) {
    this.cookiesStoreProvider = cookiesStoreProvider;
  }

  @Override
  public CookiesReceiveInterceptor get() {
    return new CookiesReceiveInterceptor(cookiesStoreProvider.get());
  }

  /**
   * Only stores the provider, so nothing is built until get is called.
   */
  public static CookiesReceiveInterceptor_Factory create(
      Provider<DefaultCookieStore> cookiesStoreProvider) {
    return new CookiesReceiveInterceptor_Factory(cookiesStoreProvider);
  }
}
