/*
 * Supplies the filter router, the profile router and the navigator holder from one RouterModule,
 * each cached per component. The Builder falls back to a fresh RouterModule when none was set.
 * initialize then wraps each module factory in DoubleCheck, so each module method runs only on the
 * first request. Every later request to the same component returns that first object.
 */
package com.evtetec.android.refactor.di.deps.navigation;

import com.evtetec.android.refactor.core.navigation.FilterRouter;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRouterDependenciesComponent implements RouterDependenciesComponent {
  private Provider<FilterRouter> provideFilterRouterProvider;

  private Provider<ProfileRouter> provideProfileRouterProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private DaggerRouterDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RouterDependenciesComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All three factories share builder.routerModule, so a module passed to routerModule backs
    // every one of them. None depends on another, so their order does not matter.
    this.provideFilterRouterProvider = DoubleCheck.provider(RouterModule_ProvideFilterRouterFactory.create(builder.routerModule));
    this.provideProfileRouterProvider = DoubleCheck.provider(RouterModule_ProvideProfileRouterFactory.create(builder.routerModule));
    this.provideNavigatorHolderProvider = DoubleCheck.provider(RouterModule_ProvideNavigatorHolderFactory.create(builder.routerModule));
  }

  @Override
  public FilterRouter provideFilterRouter() {
    return provideFilterRouterProvider.get();
  }

  @Override
  public ProfileRouter provideProfileRouter() {
    return provideProfileRouterProvider.get();
  }

  @Override
  public NavigatorHolder provideNavigatorHolder() {
    return provideNavigatorHolderProvider.get();
  }

  public static final class Builder {
    private RouterModule routerModule;

    private Builder() {
    }

    public RouterDependenciesComponent build() {
      if (routerModule == null) {
        // Falls back to a default module so that create works with no setup. A module supplied
        // earlier is kept as it is.
        this.routerModule = new RouterModule();
      }
      return new DaggerRouterDependenciesComponent(this);
    }

    public Builder routerModule(RouterModule routerModule) {
      // Null is rejected here with NullPointerException, so a null module in build only means this
      // setter was never called.
      this.routerModule = Preconditions.checkNotNull(routerModule);
      return this;
    }
  }
}
