/*
 * Places a presenter into the presenter field of a FilterContainerGraph. The presenter is either
 * fetched from a Provider in injectMembers or passed straight to the static method that the
 * container component uses.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container.di;

import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterContainerGraph_MembersInjector implements MembersInjector<FilterContainerGraph> {
  private final Provider<FilterContainerPresenter> presenterProvider;

  public FilterContainerGraph_MembersInjector(Provider<FilterContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterContainerGraph> create(
      Provider<FilterContainerPresenter> presenterProvider) {
    return new FilterContainerGraph_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterContainerGraph instance) {
    // Calls the provider again on every injection instead of keeping an earlier result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterContainerGraph instance,
      FilterContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
