/*
 * Puts a RegulaWelcomePresenter in a RegulaWelcomeGraph's regulaWelcomePresenter field. Through
 * injectMembers, an instance takes a fresh presenter from its Provider on each call.
 * DaggerRegulaWelcomeComponent instead calls the static injectRegulaWelcomePresenter with a
 * presenter it built itself and skips the Provider.
 */
package com.evtetec.android.refactor.presentation.regula.di;

import com.evtetec.android.refactor.presentation.regula.RegulaWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegulaWelcomeGraph_MembersInjector implements MembersInjector<RegulaWelcomeGraph> {
  private final Provider<RegulaWelcomePresenter> regulaWelcomePresenterProvider;

  public RegulaWelcomeGraph_MembersInjector(
      Provider<RegulaWelcomePresenter> regulaWelcomePresenterProvider) {
    this.regulaWelcomePresenterProvider = regulaWelcomePresenterProvider;
  }

  public static MembersInjector<RegulaWelcomeGraph> create(
      Provider<RegulaWelcomePresenter> regulaWelcomePresenterProvider) {
    return new RegulaWelcomeGraph_MembersInjector(regulaWelcomePresenterProvider);
  }

  @Override
  public void injectMembers(RegulaWelcomeGraph instance) {
    injectRegulaWelcomePresenter(instance, regulaWelcomePresenterProvider.get());
  }

  public static void injectRegulaWelcomePresenter(RegulaWelcomeGraph instance,
      RegulaWelcomePresenter regulaWelcomePresenter) {
    // This is a plain field assignment, so a second injection replaces the first presenter.
    instance.regulaWelcomePresenter = regulaWelcomePresenter;
  }
}
