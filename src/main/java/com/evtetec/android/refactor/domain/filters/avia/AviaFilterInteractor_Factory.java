/*
 * Supplies AviaFilterInteractor objects to Dagger. The factory holds one provider of
 * AviaFiltersRepository, and each get call fetches a repository from it and builds a new
 * interactor, while create just wraps the provider.
 */
package com.evtetec.android.refactor.domain.filters.avia;

import com.evtetec.android.refactor.data.filters.avia.AviaFiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AviaFilterInteractor_Factory implements Factory<AviaFilterInteractor> {
  private final Provider<AviaFiltersRepository> repositoryProvider;

  public AviaFilterInteractor_Factory(Provider<AviaFiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AviaFilterInteractor get() {
    return new AviaFilterInteractor(repositoryProvider.get());
  }

  public static AviaFilterInteractor_Factory create(Provider<AviaFiltersRepository> repositoryProvider) {
    return new AviaFilterInteractor_Factory(repositoryProvider);
  }
}
