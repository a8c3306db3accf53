/*
 * Creates SplashPresenter instances from three Providers of use cases. Each get() asks every
 * provider for a value, in the order auth, validation, bonus cards, and passes them to the
 * presenter constructor. Whether those use cases are shared or new for each presenter depends on
 * the providers supplied, not on this class.
 */
package com.evtetec.android.refactor.presentation.splash;

import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase;
import com.evtetec.android.refactor.domain.auth.AuthUseCase;
import com.evtetec.android.refactor.domain.splash.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ValidationUseCase> validationUseCaseProvider;

  private final Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider;

  public SplashPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<ValidationUseCase> validationUseCaseProvider,
      Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.validationUseCaseProvider = validationUseCaseProvider;
    this.getAirlinesBonusCardsUseCaseProvider = getAirlinesBonusCardsUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Nothing is cached, so every call yields a new SplashPresenter and a fresh get() on each
    // provider.
    return new SplashPresenter(authUseCaseProvider.get(), validationUseCaseProvider.get(), getAirlinesBonusCardsUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<ValidationUseCase> validationUseCaseProvider,
      Provider<GetAirlinesBonusCardsUseCase> getAirlinesBonusCardsUseCaseProvider) {
    return new SplashPresenter_Factory(authUseCaseProvider, validationUseCaseProvider, getAirlinesBonusCardsUseCaseProvider);
  }
}
