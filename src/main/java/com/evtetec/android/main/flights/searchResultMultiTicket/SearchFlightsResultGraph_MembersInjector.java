/*
 * Fills the seven use-case fields of a SearchFlightsResultGraph from Dagger Providers. The
 * providers are stored once, through the constructor or the create factory. Each injectMembers
 * call then asks every provider for a value and passes it to a static inject method that writes
 * the matching field directly. The fields are assigned from outside the class, so they must be
 * visible to this package, and renaming or hiding one breaks this class.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket;

import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.ClearFiltersUseCase;
import com.evtetec.android.refactor.domain.filters.avia.FaresDataUseCase;
import com.evtetec.android.refactor.domain.filters.avia.InitBaseStateUseCase;
import com.evtetec.android.refactor.domain.filters.avia.IsAnyFilterAppliedUseCase;
import com.evtetec.android.refactor.domain.filters.avia.TicketPriceUseCase;
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SearchFlightsResultGraph_MembersInjector implements MembersInjector<SearchFlightsResultGraph> {
  /**
   * These seven providers are kept for the injector's whole lifetime, and nothing is fetched from
   * them until injectMembers runs, so building the injector creates none of the use cases.
   */
  private final Provider<InitBaseStateUseCase> initBaseStateUseCaseProvider;

  private final Provider<TicketPriceUseCase> ticketPriceUseCaseProvider;

  private final Provider<IsAnyFilterAppliedUseCase> isAnyFilterAppliedUseCaseProvider;

  private final Provider<ClearFiltersUseCase> clearFiltersUseCaseProvider;

  private final Provider<FaresDataUseCase> faresDataUseCaseProvider;

  private final Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider;

  private final Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider;

  /**
   * The providers are stored without null checks, so a null provider goes unnoticed here and only
   * fails with a NullPointerException when injectMembers calls get on it.
   */
  public SearchFlightsResultGraph_MembersInjector(
      Provider<InitBaseStateUseCase> initBaseStateUseCaseProvider,
      Provider<TicketPriceUseCase> ticketPriceUseCaseProvider,
      Provider<IsAnyFilterAppliedUseCase> isAnyFilterAppliedUseCaseProvider,
      Provider<ClearFiltersUseCase> clearFiltersUseCaseProvider,
      Provider<FaresDataUseCase> faresDataUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    this.initBaseStateUseCaseProvider = initBaseStateUseCaseProvider;
    this.ticketPriceUseCaseProvider = ticketPriceUseCaseProvider;
    this.isAnyFilterAppliedUseCaseProvider = isAnyFilterAppliedUseCaseProvider;
    this.clearFiltersUseCaseProvider = clearFiltersUseCaseProvider;
    this.faresDataUseCaseProvider = faresDataUseCaseProvider;
    this.aviaFilterDataUseCaseProvider = aviaFilterDataUseCaseProvider;
    this.popupInteractorUseCaseProvider = popupInteractorUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<SearchFlightsResultGraph> create(
      Provider<InitBaseStateUseCase> initBaseStateUseCaseProvider,
      Provider<TicketPriceUseCase> ticketPriceUseCaseProvider,
      Provider<IsAnyFilterAppliedUseCase> isAnyFilterAppliedUseCaseProvider,
      Provider<ClearFiltersUseCase> clearFiltersUseCaseProvider,
      Provider<FaresDataUseCase> faresDataUseCaseProvider,
      Provider<AviaFilterDataUseCase> aviaFilterDataUseCaseProvider,
      Provider<PopupInteractorUseCase> popupInteractorUseCaseProvider) {
    return new SearchFlightsResultGraph_MembersInjector(
        initBaseStateUseCaseProvider,
        ticketPriceUseCaseProvider,
        isAnyFilterAppliedUseCaseProvider,
        clearFiltersUseCaseProvider,
        faresDataUseCaseProvider,
        aviaFilterDataUseCaseProvider,
        popupInteractorUseCaseProvider);
  }

  /**
   * Each call fetches a new value from every provider in this fixed order, and whether two calls
   * receive the same use case object depends on how each provider is scoped. If a get throws
   * partway through, the fields set before it keep their new values and the later fields stay
   * unchanged. A null instance still triggers the first get, because the argument is evaluated
   * before the field assignment fails.
   */
  @Override
  public void injectMembers(SearchFlightsResultGraph instance) {
    injectInitBaseStateUseCase(instance, initBaseStateUseCaseProvider.get());
    injectTicketPriceUseCase(instance, ticketPriceUseCaseProvider.get());
    injectIsAnyFilterAppliedUseCase(instance, isAnyFilterAppliedUseCaseProvider.get());
    injectClearFiltersUseCase(instance, clearFiltersUseCaseProvider.get());
    injectFaresDataUseCase(instance, faresDataUseCaseProvider.get());
    injectAviaFilterDataUseCase(instance, aviaFilterDataUseCaseProvider.get());
    injectPopupInteractorUseCase(instance, popupInteractorUseCaseProvider.get());
  }

  /**
   * Each static inject method can be called on its own to set one field without touching the other
   * six, and none of them checks the value for null.
   */
  public static void injectInitBaseStateUseCase(
      SearchFlightsResultGraph instance, InitBaseStateUseCase initBaseStateUseCase) {
    instance.initBaseStateUseCase = initBaseStateUseCase;
  }

  public static void injectTicketPriceUseCase(
      SearchFlightsResultGraph instance, TicketPriceUseCase ticketPriceUseCase) {
    instance.ticketPriceUseCase = ticketPriceUseCase;
  }

  public static void injectIsAnyFilterAppliedUseCase(
      SearchFlightsResultGraph instance, IsAnyFilterAppliedUseCase isAnyFilterAppliedUseCase) {
    instance.isAnyFilterAppliedUseCase = isAnyFilterAppliedUseCase;
  }

  public static void injectClearFiltersUseCase(
      SearchFlightsResultGraph instance, ClearFiltersUseCase clearFiltersUseCase) {
    instance.clearFiltersUseCase = clearFiltersUseCase;
  }

  public static void injectFaresDataUseCase(
      SearchFlightsResultGraph instance, FaresDataUseCase faresDataUseCase) {
    instance.faresDataUseCase = faresDataUseCase;
  }

  public static void injectAviaFilterDataUseCase(
      SearchFlightsResultGraph instance, AviaFilterDataUseCase aviaFilterDataUseCase) {
    instance.aviaFilterDataUseCase = aviaFilterDataUseCase;
  }

  public static void injectPopupInteractorUseCase(
      SearchFlightsResultGraph instance, PopupInteractorUseCase popupInteractorUseCase) {
    instance.popupInteractorUseCase = popupInteractorUseCase;
  }
}
