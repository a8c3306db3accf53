/*
 * Builds a ProfileContainerPresenter from a NavigatorHolder and a ProfileRouter, each drawn from
 * its own Provider. The providers are fixed when create() or the constructor runs. Every get()
 * asks both providers for a value and passes the results, in that order, to a new presenter.
 */
package com.evtetec.android.refactor.presentation.profile;

import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileContainerPresenter_Factory implements Factory<ProfileContainerPresenter> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<ProfileRouter> routerProvider;

  public ProfileContainerPresenter_Factory(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ProfileRouter> routerProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProfileContainerPresenter get() {
    // Argument order matters here: the navigator holder comes first and the router second.
    return new ProfileContainerPresenter(navigatorHolderProvider.get(), routerProvider.get());
  }

  public static ProfileContainerPresenter_Factory create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<ProfileRouter> routerProvider) {
    return new ProfileContainerPresenter_Factory(navigatorHolderProvider, routerProvider);
  }
}
