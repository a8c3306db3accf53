/*
 * Puts a PopupInteractorUseCase into a ProfileGraph with Dagger: the constructor or create keeps a
 * provider, and injectMembers takes one instance from it and writes it straight into the target
 * field.
 */
package com.evtetec.android.main.account.profile.cabinet;

import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileGraph_MembersInjector implements MembersInjector<ProfileGraph> {
  private final Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider;

  public ProfileGraph_MembersInjector(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    this.popupInteractorUseCaseProvider = popupInteractorUseCaseProvider;
  }

  public static MembersInjector<ProfileGraph> create(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    return new ProfileGraph_MembersInjector(popupInteractorUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileGraph instance) {
    // The provider is queried on each injection, so whether instances are shared depends on how it
    // is bound.
    injectPopupInteractorUseCase(instance, popupInteractorUseCaseProvider.get());
  }

  public static void injectPopupInteractorUseCase(ProfileGraph instance,
      PopupInteractorUseCase popupInteractorUseCase) {
    // A direct field write, so ProfileGraph.popupInteractorUseCase must be visible within this
    // package.
    instance.popupInteractorUseCase = popupInteractorUseCase;
  }
}
