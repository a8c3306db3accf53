/*
 * Creates PopupRepositoryImpl objects, feeding each one the AviaApiService that the stored
 * provider returns at that moment.
 */
package com.evtetec.android.refactor.data.popup;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupRepositoryImpl_Factory implements Factory<PopupRepositoryImpl> {
  private final Provider<AviaApiService> aviaApiServiceProvider;

  public PopupRepositoryImpl_Factory(Provider<AviaApiService> aviaApiServiceProvider) {
    this.aviaApiServiceProvider = aviaApiServiceProvider;
  }

  @Override
  public PopupRepositoryImpl get() {
    // Each get yields a separate repository and a fresh provider lookup, so reuse depends entirely
    // on whatever cache wraps this factory.
    return new PopupRepositoryImpl(aviaApiServiceProvider.get());
  }

  public static PopupRepositoryImpl_Factory create(Provider<AviaApiService> aviaApiServiceProvider) {
    return new PopupRepositoryImpl_Factory(aviaApiServiceProvider);
  }
}
