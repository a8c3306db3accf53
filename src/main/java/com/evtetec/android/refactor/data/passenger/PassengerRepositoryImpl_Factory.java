/*
 * Produces PassengerRepositoryImpl objects backed by an AviaApiService drawn from the injected
 * provider.
 */
package com.evtetec.android.refactor.data.passenger;

import com.evtetec.android.refactor.core.networking.AviaApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryImpl_Factory implements Factory<PassengerRepositoryImpl> {
  private final Provider<AviaApiService> apiProvider;

  public PassengerRepositoryImpl_Factory(Provider<AviaApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PassengerRepositoryImpl get() {
    // The API is looked up anew and a new repository made on every call; this factory keeps no
    // state beyond its provider.
    return new PassengerRepositoryImpl(apiProvider.get());
  }

  public static PassengerRepositoryImpl_Factory create(Provider<AviaApiService> apiProvider) {
    return new PassengerRepositoryImpl_Factory(apiProvider);
  }
}
