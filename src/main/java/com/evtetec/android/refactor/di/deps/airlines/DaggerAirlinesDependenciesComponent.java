/*
 * Wires the airlines bonus-card use cases from a single outside NetworkDependencies object. The
 * builder collects that object, initialize chains an API provider into a repository factory, a
 * cached repository provider, an interactor factory and two cached use-case providers, and the two
 * public methods just read those cached providers. Each component instance holds its own caches,
 * so objects are shared only within one component, not between separately built ones.
 */
package com.evtetec.android.refactor.di.deps.airlines;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.airlines.AirlinesRepository;
import com.evtetec.android.refactor.data.airlines.AirlinesRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.airlines.AirlinesInteractor_Factory;
import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase;
import com.evtetec.android.refactor.domain.airlines.LoadAirlinesBonusCardsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAirlinesDependenciesComponent implements AirlinesDependenciesComponent {
  private Provider<LoadAirlinesBonusCardsUseCase> provideLoadBonusAirlinesUseCaseProvider;

  private Provider<GetAirlinesBonusCardsUseCase> provideGetBonusAirlinesUseCaseProvider;

  private AirlinesInteractor_Factory airlinesInteractorProvider;

  private Provider<AirlinesRepository> provideAirlinesRepositoryProvider;

  private AirlinesRepositoryImpl_Factory airlinesRepositoryImplProvider;

  private DaggerAirlinesDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must run first: the repository factory below captures this provider reference when it is
    // created, so reordering would hand it a null.
    this.provideApiProvider = new ApiProvider(builder.networkDependencies);
    this.airlinesRepositoryImplProvider = AirlinesRepositoryImpl_Factory.create(provideApiProvider);
    // The raw cast lets the factory, typed to the implementation, serve as a provider of the
    // AirlinesRepository interface; DoubleCheck keeps the first repository built, so the API is
    // fetched from networkDependencies only once per component.
    this.provideAirlinesRepositoryProvider = DoubleCheck.provider((Provider) airlinesRepositoryImplProvider);
    this.airlinesInteractorProvider = AirlinesInteractor_Factory.create(provideAirlinesRepositoryProvider);
    // Both use-case providers wrap the same interactor factory in separate DoubleCheck caches, so
    // each keeps the result of its own first get instead of sharing one cached object.
    this.provideLoadBonusAirlinesUseCaseProvider = DoubleCheck.provider((Provider) airlinesInteractorProvider);
    this.provideGetBonusAirlinesUseCaseProvider = DoubleCheck.provider((Provider) airlinesInteractorProvider);
  }

  @Override
  public LoadAirlinesBonusCardsUseCase provideLoadBonusAirlinesUseCase() {
    return provideLoadBonusAirlinesUseCaseProvider.get();
  }

  @Override
  public GetAirlinesBonusCardsUseCase provideGetBonusAirlinesUseCase() {
    return provideGetBonusAirlinesUseCaseProvider.get();
  }

  private ApiProvider provideApiProvider;

  /**
   * Adapts the outside NetworkDependencies to a Provider so the repository factory can consume it.
   */
  private static class ApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    ApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // Asks networkDependencies on every call and turns a null answer into a NullPointerException
      // with this message instead of passing it on.
      return Preconditions.checkNotNull(networkDependencies.provideApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {
    }

    public AirlinesDependenciesComponent build() {
      // Fails fast with an IllegalStateException naming the missing type when the setter below was
      // never called.
      if (networkDependencies == null) {
        throw new IllegalStateException(NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirlinesDependenciesComponent(this);
    }

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      // A null argument is rejected here with a NullPointerException; calling the setter again
      // simply replaces the earlier value.
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }
  }
}
