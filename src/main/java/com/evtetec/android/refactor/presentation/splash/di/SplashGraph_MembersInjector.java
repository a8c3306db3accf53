/*
 * Assigns a SplashPresenter to a SplashGraph's splashPresenter field. injectMembers pulls one from
 * a Provider; the static method takes a presenter the caller already built, as
 * DaggerSplashComponent does.
 */
package com.evtetec.android.refactor.presentation.splash.di;

import com.evtetec.android.refactor.presentation.splash.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashGraph_MembersInjector implements MembersInjector<SplashGraph> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashGraph_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashGraph> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashGraph_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashGraph instance) {
    // Provider.get() runs on each call, so injecting twice may replace the field with a different
    // presenter, depending on the provider.
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(SplashGraph instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
