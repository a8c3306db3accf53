/*
 * Builds the avia search dependencies from a caller-supplied NetworkDependencies.
 * NetworkApiProvider reads the AviaApiService from the network dependencies each time it is asked.
 * The repository factory is built on top of that provider. The repository provider is wrapped in
 * DoubleCheck, so it is created once per component. Each provideAviaSearchInteractor call builds a
 * new interactor around that shared repository and the host selection interceptor taken from the
 * network dependencies. The Builder must be given network dependencies before build, or build
 * throws.
 */
package com.evtetec.android.refactor.di.deps.avia;

import com.evtetec.android.main.flights.searchParams.presenter.FlightsSearchParamsPresenter;
import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.search.avia.AviaSearchRepository;
import com.evtetec.android.refactor.data.search.avia.AviaSearchRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAviaDependenciesComponent implements AviaDependenciesComponent {
  /**
   * Kept so the host selection interceptor can be fetched again on every interactor request. It is
   * never null here because build refuses to run without it.
   */
  private NetworkDependencies networkDependencies;

  private Provider<AviaSearchRepository> provideAviaSearchRepositoryProvider;

  /**
   * Adapts NetworkDependencies to the Provider interface, so the repository factory can ask for
   * the API service only when it needs one.
   */
  private NetworkApiProvider provideApiProvider;

  private AviaSearchRepositoryImpl_Factory aviaSearchRepositoryImplProvider;

  private DaggerAviaDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters: the API provider must exist before the repository factory, because it is
    // passed into create on the next line.
    this.provideApiProvider = new NetworkApiProvider(builder.networkDependencies);
    this.aviaSearchRepositoryImplProvider = AviaSearchRepositoryImpl_Factory.create(provideApiProvider);
    // DoubleCheck runs the repository factory only on the first get and returns that same object
    // afterwards, so every interactor from this component shares one repository.
    this.provideAviaSearchRepositoryProvider = DoubleCheck.provider((Provider) aviaSearchRepositoryImplProvider);
    this.networkDependencies = builder.networkDependencies;
  }

  @Override
  public AviaSearchInteractor provideAviaSearchInteractor() {
    // A new interactor is made on each call, but the repository inside it is the cached one. A
    // null interceptor throws NullPointerException with the message shown.
    return new AviaSearchInteractor(provideAviaSearchRepositoryProvider.get(), Preconditions.checkNotNull(networkDependencies.provideHostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FlightsSearchParamsPresenter presenter) {
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {
    }

    public AviaDependenciesComponent build() {
      // Without network dependencies, build throws IllegalStateException whose message starts with
      // the type's canonical name followed by " must be set".
      if (networkDependencies == null) {
        throw new IllegalStateException(NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerAviaDependenciesComponent(this);
    }

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      // A null argument fails here at once, so the check in build only catches a setter that was
      // never called.
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }
  }

  private static class NetworkApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    NetworkApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // No caching happens at this level, so every get asks the network dependencies again. A null
      // API service throws NullPointerException instead of reaching the repository.
      return Preconditions.checkNotNull(networkDependencies.provideApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
