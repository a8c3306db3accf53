/*
 * Supplies PolicyHolderPresenter instances through the Factory interface; create() always hands
 * out the one shared factory object, while each get() call builds a fresh presenter.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder;

import dagger.internal.Factory;

public final class PolicyHolderPresenter_Factory implements Factory<PolicyHolderPresenter> {
  private static final PolicyHolderPresenter_Factory INSTANCE = new PolicyHolderPresenter_Factory();

  @Override
  public PolicyHolderPresenter get() {
    return new PolicyHolderPresenter();
  }

  public static PolicyHolderPresenter_Factory create() {
    return INSTANCE;
  }
}
