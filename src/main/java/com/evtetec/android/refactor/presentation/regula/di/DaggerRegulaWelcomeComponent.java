/*
 * Supplies RegulaWelcomeGraph with a presenter that needs only the ProfileRouter from a
 * RouterDependencies object. The Builder must be given that object before build(), and
 * initialize() copies it into the component. Each inject() builds a presenter from a null-checked
 * router and stores it in the graph through the members injector.
 */
package com.evtetec.android.refactor.presentation.regula.di;

import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.regula.RegulaWelcomePresenter;

import dagger.internal.Preconditions;

public final class DaggerRegulaWelcomeComponent implements RegulaWelcomeComponent {
  private RouterDependencies routerDependencies;

  private DaggerRegulaWelcomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.routerDependencies = builder.routerDependencies;
  }

  @Override
  public void inject(RegulaWelcomeGraph graph) {
    injectRegulaWelcomeGraph(graph);
  }

  private RegulaWelcomePresenter getRegulaWelcomePresenter() {
    // A null router from provideProfileRouter() throws a NullPointerException here, so no
    // presenter is built without a router.
    return new RegulaWelcomePresenter(Preconditions.checkNotNull(routerDependencies.provideProfileRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegulaWelcomeGraph injectRegulaWelcomeGraph(RegulaWelcomeGraph instance) {
    RegulaWelcomeGraph_MembersInjector.injectRegulaWelcomePresenter(instance, getRegulaWelcomePresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private Builder() {
    }

    public RegulaWelcomeComponent build() {
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegulaWelcomeComponent(this);
    }

    public Builder routerDependencies(RouterDependencies routerDependencies) {
      // Null is rejected at this setter, so build() only has to check whether the setter was
      // called.
      this.routerDependencies = Preconditions.checkNotNull(routerDependencies);
      return this;
    }
  }
}
