/*
 * Builds the filter container presenter from one router dependency set and writes it into a
 * FilterContainerGraph. Callers set the router dependencies, call build, then inject each graph.
 * Each injection asks the dependency set for its navigator holder and filter router and constructs
 * a new presenter around them.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container.di;

import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerPresenter;

import dagger.internal.Preconditions;

public final class DaggerFilterContainerComponent implements FilterContainerComponent {
  private RouterDependencies routerDependencies;

  private DaggerFilterContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private FilterContainerPresenter getFilterContainerPresenter() {
    // Requests the navigator holder before the router. A null from either raises a
    // NullPointerException with the fixed message before the presenter is created.
    return new FilterContainerPresenter(Preconditions.checkNotNull(routerDependencies.provideNavigatorHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(routerDependencies.provideFilterRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.routerDependencies = builder.routerDependencies;
  }

  @Override
  public void inject(final FilterContainerGraph graph) {
    injectFilterContainerGraph(graph);
  }

  private FilterContainerGraph injectFilterContainerGraph(FilterContainerGraph instance) {
    FilterContainerGraph_MembersInjector.injectPresenter(instance, getFilterContainerPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private Builder() {
    }

    /**
     * Raises IllegalStateException naming the type when the setter was never called, since the
     * setter itself rejects null.
     */
    public FilterContainerComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterContainerComponent(this);
    }

    public Builder routerDependencies(RouterDependencies routerDependencies) {
      this.routerDependencies = Preconditions.checkNotNull(routerDependencies);
      return this;
    }
  }
}
