/*
 * Supplies PopupInteractor objects to Dagger by wrapping a PopupRepository provider. create builds
 * the factory, and each get asks the provider for a repository and constructs a new interactor
 * around it.
 */
package com.evtetec.android.refactor.domain.popup;

import com.evtetec.android.refactor.data.popup.PopupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupInteractor_Factory implements Factory<PopupInteractor> {
  private final Provider<PopupRepository> popupRepositoryProvider;

  public PopupInteractor_Factory(Provider<PopupRepository> popupRepositoryProvider) {
    this.popupRepositoryProvider = popupRepositoryProvider;
  }

  @Override
  public PopupInteractor get() {
    return new PopupInteractor(popupRepositoryProvider.get());
  }

  public static PopupInteractor_Factory create(Provider<PopupRepository> popupRepositoryProvider) {
    return new PopupInteractor_Factory(popupRepositoryProvider);
  }
}
