/*
 * Supplies ProfileContainerGraph with a presenter built from routes held by a RouterDependencies
 * object. The Builder must receive that object before build(), and initialize() copies it into the
 * component. Each inject() then asks it for a NavigatorHolder and a ProfileRouter, checks that
 * neither is null, and passes the new presenter to the members injector.
 */
package com.evtetec.android.refactor.presentation.profile.di;

import com.evtetec.android.refactor.di.deps.navigation.RouterDependencies;
import com.evtetec.android.refactor.presentation.profile.ProfileContainerPresenter;

import dagger.internal.Preconditions;

public final class DaggerProfileContainerComponent implements ProfileContainerComponent {
  private RouterDependencies routerDependencies;

  private DaggerProfileContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.routerDependencies = builder.routerDependencies;
  }

  @Override
  public void inject(ProfileContainerGraph graph) {
    injectProfileContainerGraph(graph);
  }

  private ProfileContainerPresenter getProfileContainerPresenter() {
    // The dependencies are queried afresh on each call, so every injection gets a new presenter. A
    // null from either provide method throws a NullPointerException with this message instead of
    // reaching the presenter.
    return new ProfileContainerPresenter(Preconditions.checkNotNull(routerDependencies.provideNavigatorHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(routerDependencies.provideProfileRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProfileContainerGraph injectProfileContainerGraph(ProfileContainerGraph instance) {
    ProfileContainerGraph_MembersInjector.injectPresenter(instance, getProfileContainerPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterDependencies routerDependencies;

    private Builder() {
    }

    public ProfileContainerComponent build() {
      // Fails at build time when routerDependencies(...) was never called, and names the missing
      // type in the message.
      if (routerDependencies == null) {
        throw new IllegalStateException(RouterDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileContainerComponent(this);
    }

    public Builder routerDependencies(RouterDependencies routerDependencies) {
      this.routerDependencies = Preconditions.checkNotNull(routerDependencies);
      return this;
    }
  }
}
