/*
 * Exposes RetrofitModule.provideDeviceInfo as a Factory that needs no inputs of its own. get and
 * proxyProvideDeviceInfo both call the module and throw with the shown message if it returns null.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.evtetec.remote.models.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideDeviceInfoFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    // Each call invokes the module again; a single shared DeviceInfo depends on the caller
    // wrapping this factory, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideDeviceInfoFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideDeviceInfoFactory(module);
  }

  public static DeviceInfo proxyProvideDeviceInfo(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
