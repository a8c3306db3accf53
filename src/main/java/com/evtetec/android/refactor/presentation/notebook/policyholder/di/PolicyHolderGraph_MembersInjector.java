/*
 * Stores a PolicyHolderPresenter in a PolicyHolderGraph's policyHolderPresenter field. An instance
 * holds a Provider and pulls a presenter from it on each injectMembers call. The static
 * injectPolicyHolderPresenter only writes the field, and DaggerPolicyHolderComponent calls it with
 * a presenter it built itself.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder.di;

import com.evtetec.android.refactor.presentation.notebook.policyholder.PolicyHolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyHolderGraph_MembersInjector implements MembersInjector<PolicyHolderGraph> {
  private final Provider<PolicyHolderPresenter> policyHolderPresenterProvider;

  public PolicyHolderGraph_MembersInjector(
      Provider<PolicyHolderPresenter> policyHolderPresenterProvider) {
    this.policyHolderPresenterProvider = policyHolderPresenterProvider;
  }

  public static MembersInjector<PolicyHolderGraph> create(
      Provider<PolicyHolderPresenter> policyHolderPresenterProvider) {
    return new PolicyHolderGraph_MembersInjector(policyHolderPresenterProvider);
  }

  @Override
  public void injectMembers(PolicyHolderGraph instance) {
    injectPolicyHolderPresenter(instance, policyHolderPresenterProvider.get());
  }

  public static void injectPolicyHolderPresenter(PolicyHolderGraph instance,
      PolicyHolderPresenter policyHolderPresenter) {
    // The field is written directly, so it must be visible from this package.
    instance.policyHolderPresenter = policyHolderPresenter;
  }
}
