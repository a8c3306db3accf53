/*
 * Exposes RetrofitModule.provideHostInterceptor as a Factory of HostSelectionInterceptor that
 * needs only the module. Each get call asks the module for an interceptor and throws if it is
 * null.
 */
package com.evtetec.android.refactor.di.deps.network;

import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideHostInterceptorFactory
    implements Factory<HostSelectionInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHostInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    // The component memoizes this factory. That lets the same interceptor be installed in the
    // OkHttpClient and also handed out by provideHostSelectionInterceptor.
    return Preconditions.checkNotNull(
        module.provideHostInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProvideHostInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHostInterceptorFactory(module);
  }

  /**
   * Same null-checked call made directly on a given module instance, with no provider involved.
   */
  public static HostSelectionInterceptor proxyProvideHostInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHostInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
