/*
 * Fills the popupInteractorUseCase field of a FlightsCustomersGraph instance from a Provider.
 * injectMembers pulls a value from the provider on each call and hands it to the static injector,
 * which writes the field directly. For that to work, the field must be non-private and visible
 * within this package.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightsCustomersGraph_MembersInjector implements MembersInjector<FlightsCustomersGraph> {
  private final Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider;

  public FlightsCustomersGraph_MembersInjector(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    this.popupInteractorUseCaseProvider = popupInteractorUseCaseProvider;
  }

  public static MembersInjector<FlightsCustomersGraph> create(
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    return new FlightsCustomersGraph_MembersInjector(popupInteractorUseCaseProvider);
  }

  @Override
  public void injectMembers(FlightsCustomersGraph instance) {
    injectPopupInteractorUseCase(instance, popupInteractorUseCaseProvider.get());
  }

  /**
   * Can be called on its own when a caller already holds a use case instance and needs no provider
   * lookup.
   */
  public static void injectPopupInteractorUseCase(FlightsCustomersGraph instance,
      PopupInteractorUseCase popupInteractorUseCase) {
    instance.popupInteractorUseCase = popupInteractorUseCase;
  }
}
