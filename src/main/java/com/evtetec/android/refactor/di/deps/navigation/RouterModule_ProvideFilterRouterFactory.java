/*
 * Adapts RouterModule.provideFilterRouter to Dagger's Factory interface. get calls the module
 * afresh on every request with no caching, since the component adds caching through DoubleCheck. A
 * null result is rejected.
 */
package com.evtetec.android.refactor.di.deps.navigation;

import com.evtetec.android.refactor.core.navigation.FilterRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideFilterRouterFactory implements Factory<FilterRouter> {
  private final RouterModule module;

  public RouterModule_ProvideFilterRouterFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public FilterRouter get() {
    // A null from the module throws NullPointerException with this message instead of handing null
    // to callers.
    return Preconditions.checkNotNull(
        module.provideFilterRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterModule_ProvideFilterRouterFactory create(RouterModule module) {
    return new RouterModule_ProvideFilterRouterFactory(module);
  }

  /**
   * Does the same call and null check as get, but on a module passed in, without creating a
   * factory object.
   */
  public static FilterRouter proxyProvideFilterRouter(RouterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFilterRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
