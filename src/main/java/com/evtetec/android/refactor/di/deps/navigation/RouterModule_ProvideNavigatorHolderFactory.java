/*
 * Adapts RouterModule.provideNavigatorHolder to Dagger's Factory interface. get asks the module
 * again on every request, since caching comes from the DoubleCheck wrapper in the component. A
 * null result is rejected.
 */
package com.evtetec.android.refactor.di.deps.navigation;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final RouterModule module;

  public RouterModule_ProvideNavigatorHolderFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // A null holder throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterModule_ProvideNavigatorHolderFactory create(RouterModule module) {
    return new RouterModule_ProvideNavigatorHolderFactory(module);
  }

  /**
   * Static form of get that works on a module passed in, without building a factory object.
   */
  public static NavigatorHolder proxyProvideNavigatorHolder(RouterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
