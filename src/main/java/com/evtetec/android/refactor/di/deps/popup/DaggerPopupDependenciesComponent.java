/*
 * Wires the popup use case from one NetworkDependencies instance: the API service taken from it
 * feeds a repository, which feeds the popup interactor returned as the use case. Repository and
 * interactor are both created lazily on the first providePopupUseCase call and then cached, so
 * later calls on the same component return the same instance.
 */
package com.evtetec.android.refactor.di.deps.popup;

import com.evtetec.android.refactor.core.networking.AviaApiService;
import com.evtetec.android.refactor.data.popup.PopupRepository;
import com.evtetec.android.refactor.data.popup.PopupRepositoryImpl_Factory;
import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase;
import com.evtetec.android.refactor.domain.popup.PopupInteractor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPopupDependenciesComponent implements PopupDependenciesComponent {
  private Provider<PopupRepository> providePopupRepositoryProvider;

  private ApiProvider provideApiProvider;

  private PopupRepositoryImpl_Factory popupRepositoryImplProvider;

  private PopupInteractor_Factory popupInteractorProvider;

  private Provider<PopupInteractorUseCase> providePopupInteractorUseCaseProvider;

  private DaggerPopupDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApiProvider = new ApiProvider(builder.networkDependencies);
    this.popupRepositoryImplProvider = PopupRepositoryImpl_Factory.create(provideApiProvider);
    // Because the repository is cached, the API is fetched from NetworkDependencies only when the
    // repository is first created.
    this.providePopupRepositoryProvider = DoubleCheck.provider((Provider) popupRepositoryImplProvider);
    this.popupInteractorProvider = PopupInteractor_Factory.create(providePopupRepositoryProvider);
    // The interactor is cached too, so every providePopupUseCase call on one component returns one
    // shared instance.
    this.providePopupInteractorUseCaseProvider =
        DoubleCheck.provider((Provider) popupInteractorProvider);
  }

  @Override
  public PopupInteractorUseCase providePopupUseCase() {
    return providePopupInteractorUseCaseProvider.get();
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {}

    /**
     * Null is rejected at once with NullPointerException; build fails with IllegalStateException
     * only if this was never called.
     */
    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }

    public PopupDependenciesComponent build() {
      if (networkDependencies == null) {
        throw new IllegalStateException(
            NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerPopupDependenciesComponent(this);
    }
  }

  private static class ApiProvider implements Provider<AviaApiService> {
    private final NetworkDependencies networkDependencies;

    ApiProvider(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AviaApiService get() {
      // A null API throws NullPointerException here, on first use of the repository, rather than
      // when the component is built.
      return Preconditions.checkNotNull(
          networkDependencies.provideApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
