/*
 * Supplies Gson to the Dagger graph by calling RetrofitModule.provideGson. A null result fails
 * with a NullPointerException carrying the message below instead of being injected. get() goes
 * through the module held by the factory, while proxyProvideGson calls a module passed in by the
 * caller. This factory keeps no instance of its own.
 */
package com.evtetec.android.refactor.di.deps.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideGsonFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
