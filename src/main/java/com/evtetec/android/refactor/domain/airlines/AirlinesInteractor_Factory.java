/*
 * Builds AirlinesInteractor instances for Dagger from a stored provider of AirlinesRepository.
 * create wraps the provider in a new factory, and each get call asks that provider for a
 * repository and passes it to a new interactor.
 */
package com.evtetec.android.refactor.domain.airlines;

import com.evtetec.android.refactor.data.airlines.AirlinesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirlinesInteractor_Factory implements Factory<AirlinesInteractor> {
  private final Provider<AirlinesRepository> airlinesRepositoryProvider;

  public AirlinesInteractor_Factory(Provider<AirlinesRepository> airlinesRepositoryProvider) {
    this.airlinesRepositoryProvider = airlinesRepositoryProvider;
  }

  @Override
  public AirlinesInteractor get() {
    // Each call makes a new interactor, and whether the repository is shared depends on the
    // provider passed in.
    return new AirlinesInteractor(airlinesRepositoryProvider.get());
  }

  public static AirlinesInteractor_Factory create(Provider<AirlinesRepository> airlinesRepositoryProvider) {
    return new AirlinesInteractor_Factory(airlinesRepositoryProvider);
  }
}
