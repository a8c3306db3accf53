/*
 * Wires a PolicyHolderPresenter into a PolicyHolderGraph. builder().build() or create() yields a
 * component whose inject() constructs a new presenter and stores it in the graph's field through
 * the members injector.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder.di;

import com.evtetec.android.refactor.presentation.notebook.policyholder.PolicyHolderPresenter;

public final class DaggerPolicyHolderComponent implements PolicyHolderComponent {
  private DaggerPolicyHolderComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static PolicyHolderComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(PolicyHolderGraph graph) {
    injectPolicyHolderGraph(graph);
  }

  /**
   * Each call makes a new presenter, so injecting the same graph twice replaces its earlier
   * presenter.
   */
  private PolicyHolderGraph injectPolicyHolderGraph(PolicyHolderGraph instance) {
    PolicyHolderGraph_MembersInjector.injectPolicyHolderPresenter(instance,
        new PolicyHolderPresenter());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public PolicyHolderComponent build() {
      return new DaggerPolicyHolderComponent(this);
    }
  }
}
