/*
 * Wires a DevGraph with the host selection interceptor taken from a NetworkDependencies instance.
 * Callers must go through builder(), pass the dependencies and then call build(), since build()
 * throws IllegalStateException when none were given. Each inject call then reads the interceptor
 * afresh from those dependencies and writes it into the graph's field.
 */
package com.evtetec.android.developer.di;

import com.evtetec.android.refactor.di.deps.network.NetworkDependencies;

import dagger.internal.Preconditions;

public final class DaggerDevOptionsDependenciesComponent implements DevOptionsDependenciesComponent {
  private NetworkDependencies networkDependencies;

  private DaggerDevOptionsDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.networkDependencies = builder.networkDependencies;
  }

  @Override
  public void inject(DevGraph graph) {
    injectDevGraph(graph);
  }

  private DevGraph injectDevGraph(DevGraph instance) {
    // A null interceptor from the dependencies fails here with a NullPointerException instead of
    // leaving the field empty.
    DevGraph_MembersInjector.injectHostSelectionInterceptor(instance, Preconditions.checkNotNull(networkDependencies.provideHostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NetworkDependencies networkDependencies;

    private Builder() {
    }

    public DevOptionsDependenciesComponent build() {
      if (networkDependencies == null) {
        throw new IllegalStateException(NetworkDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevOptionsDependenciesComponent(this);
    }

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }
  }
}
