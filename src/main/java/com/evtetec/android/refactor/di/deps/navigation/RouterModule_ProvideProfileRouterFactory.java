/*
 * Adapts RouterModule.provideProfileRouter to Dagger's Factory interface. get calls the module on
 * every request with no caching of its own, which the component adds through DoubleCheck. A null
 * result is rejected.
 */
package com.evtetec.android.refactor.di.deps.navigation;

import com.evtetec.android.refactor.core.navigation.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideProfileRouterFactory implements Factory<ProfileRouter> {
  private final RouterModule module;

  public RouterModule_ProvideProfileRouterFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public ProfileRouter get() {
    // A null router throws NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(
        module.provideProfileRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterModule_ProvideProfileRouterFactory create(RouterModule module) {
    return new RouterModule_ProvideProfileRouterFactory(module);
  }

  /**
   * Runs the same module call and null check as get, on an instance passed in, without creating a
   * factory object.
   */
  public static ProfileRouter proxyProvideProfileRouter(RouterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
