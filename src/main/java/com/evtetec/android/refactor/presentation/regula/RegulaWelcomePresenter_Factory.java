/*
 * Produces RegulaWelcomePresenter objects on demand. The factory keeps the ProfileRouter Provider
 * given to create() or the constructor, and each get() fetches a router from it and builds a new
 * presenter with that router.
 */
package com.evtetec.android.refactor.presentation.regula;

import com.evtetec.android.refactor.core.navigation.ProfileRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegulaWelcomePresenter_Factory implements Factory<RegulaWelcomePresenter> {
  private final Provider<ProfileRouter> routerProvider;

  public RegulaWelcomePresenter_Factory(Provider<ProfileRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RegulaWelcomePresenter get() {
    return new RegulaWelcomePresenter(routerProvider.get());
  }

  public static RegulaWelcomePresenter_Factory create(Provider<ProfileRouter> routerProvider) {
    return new RegulaWelcomePresenter_Factory(routerProvider);
  }
}
