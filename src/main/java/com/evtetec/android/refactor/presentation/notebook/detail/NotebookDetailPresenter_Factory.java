/*
 * Builds NotebookDetailPresenter instances from five providers: three passenger use cases (add,
 * save, delete) and two airline bonus card use cases (load and get). The constructor and create()
 * only store the providers. Each get() call asks every provider for a value at that moment and
 * passes the values to a new presenter, so whether two presenters share a use case depends on each
 * provider.
 */
package com.evtetec.android.refactor.presentation.notebook.detail;

import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase;
import com.evtetec.android.refactor.domain.airlines.LoadAirlinesBonusCardsUseCase;
import com.evtetec.android.refactor.domain.passengers.AddNewPassengerUseCase;
import com.evtetec.android.refactor.domain.passengers.DeletePassengerUseCase;
import com.evtetec.android.refactor.domain.passengers.SavePassengerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotebookDetailPresenter_Factory
    implements Factory<NotebookDetailPresenter> {
  /**
   * Each field holds a provider rather than a use case, so nothing is resolved until get() runs.
   */
  private final Provider<AddNewPassengerUseCase> addNewPassengerUseCaseProvider;

  private final Provider<SavePassengerUseCase> savePassengerUseCaseProvider;

  private final Provider<DeletePassengerUseCase> deletePassengerUseCaseProvider;

  private final Provider<LoadAirlinesBonusCardsUseCase> loadAirlinesBonusCardsUseCaseProvider;

  private final Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider;

  public NotebookDetailPresenter_Factory(
      Provider<AddNewPassengerUseCase> addNewPassengerUseCaseProvider,
      Provider<SavePassengerUseCase> savePassengerUseCaseProvider,
      Provider<DeletePassengerUseCase> deletePassengerUseCaseProvider,
      Provider<LoadAirlinesBonusCardsUseCase> loadAirlinesBonusCardsUseCaseProvider,
      Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider) {
    this.addNewPassengerUseCaseProvider = addNewPassengerUseCaseProvider;
    this.savePassengerUseCaseProvider = savePassengerUseCaseProvider;
    this.deletePassengerUseCaseProvider = deletePassengerUseCaseProvider;
    this.loadAirlinesBonusCardsUseCaseProvider = loadAirlinesBonusCardsUseCaseProvider;
    this.getAirlinesBonusCardsUseCaseProvider = getAirlinesBonusCardsUseCaseProvider;
  }

  @Override
  public NotebookDetailPresenter get() {
    // The values must line up with the presenter constructor's parameters: passenger add, save and
    // delete first, then airline bonus card load and get.
    return new NotebookDetailPresenter(
        addNewPassengerUseCaseProvider.get(),
        savePassengerUseCaseProvider.get(),
        deletePassengerUseCaseProvider.get(),
        loadAirlinesBonusCardsUseCaseProvider.get(),
        getAirlinesBonusCardsUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the providers in the same order and
   * calls get() on none of them.
   */
  public static NotebookDetailPresenter_Factory create(
      Provider<AddNewPassengerUseCase> addNewPassengerUseCaseProvider,
      Provider<SavePassengerUseCase> savePassengerUseCaseProvider,
      Provider<DeletePassengerUseCase> deletePassengerUseCaseProvider,
      Provider<LoadAirlinesBonusCardsUseCase> loadAirlinesBonusCardsUseCaseProvider,
      Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider) {
    return new NotebookDetailPresenter_Factory(
        addNewPassengerUseCaseProvider,
        savePassengerUseCaseProvider,
        deletePassengerUseCaseProvider,
        loadAirlinesBonusCardsUseCaseProvider,
        getAirlinesBonusCardsUseCaseProvider);
  }
}
