/*
 * Dagger factory for DefaultCookieStore: each get builds a new store from the Context its provider
 * returns and does no caching, so any sharing of one store happens elsewhere.
 */
package com.evtetec.android.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCookieStore_Factory implements Factory<DefaultCookieStore> {
  private final Provider<Context> contextProvider;

  public DefaultCookieStore_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultCookieStore get() {  
    return new DefaultCookieStore(contextProvider.get());
  }

  public static DefaultCookieStore_Factory create(Provider<Context> contextProvider) {  
    return new DefaultCookieStore_Factory(contextProvider);
  }
}
