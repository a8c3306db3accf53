/*
 * Creates SearchAviaPresenter objects from an AviaSearchInteractor and a PopupInteractorUseCase,
 * each held as a Provider. create() and the constructor only store the two providers. Values are
 * fetched once per get(), so the providers' own behaviour decides whether separate presenters
 * share interactor instances.
 */
package com.evtetec.android.refactor.presentation.search.avia;

import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;
import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAviaPresenter_Factory implements Factory<SearchAviaPresenter> {
  private final Provider<AviaSearchInteractor> aviaSearchInteractorProvider;

  private final Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider;

  public SearchAviaPresenter_Factory(Provider<AviaSearchInteractor> aviaSearchInteractorProvider,
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    this.aviaSearchInteractorProvider = aviaSearchInteractorProvider;
    this.popupInteractorUseCaseProvider = popupInteractorUseCaseProvider;
  }

  @Override
  public SearchAviaPresenter get() {
    // The interactor is passed first and the popup use case second, matching the presenter's
    // constructor parameters.
    return new SearchAviaPresenter(aviaSearchInteractorProvider.get(), popupInteractorUseCaseProvider.get());
  }

  public static SearchAviaPresenter_Factory create(
      Provider<AviaSearchInteractor> aviaSearchInteractorProvider,
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    return new SearchAviaPresenter_Factory(aviaSearchInteractorProvider, popupInteractorUseCaseProvider);
  }
}
