/*
 * Writes the popup interactor use case into a FlightsConfirmGraph. This happens either from a
 * Provider through injectMembers or directly through the static method that
 * DaggerFlightsConfirmComponent calls. The field is assigned from this class, so it must not be
 * private.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightsConfirmGraph_MembersInjector
    implements MembersInjector<FlightsConfirmGraph> {

  private final Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider;

  public FlightsConfirmGraph_MembersInjector(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {

    this.popupInteractorUseCaseProvider = popupInteractorUseCaseProvider;
  }

  public static MembersInjector<FlightsConfirmGraph> create(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {

    return new FlightsConfirmGraph_MembersInjector(popupInteractorUseCaseProvider);
  }

  @Override
  public void injectMembers(FlightsConfirmGraph instance) {

    // Provider.get runs on each injection, so the graph receives whatever the provider returns at
    // that moment.
    injectPopupInteractorUseCase(instance, popupInteractorUseCaseProvider.get());
  }

  public static void injectPopupInteractorUseCase(
      FlightsConfirmGraph instance, PopupInteractorUseCase popupInteractorUseCase) {

    instance.popupInteractorUseCase = popupInteractorUseCase;
  }
}
