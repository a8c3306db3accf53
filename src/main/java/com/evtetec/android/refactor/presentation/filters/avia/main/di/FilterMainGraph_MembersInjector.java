/*
 * Assigns a FilterMainPresenter to a FilterMainGraph's presenter field, either by pulling one from
 * a stored Provider in injectMembers or directly through the static injectPresenter that the
 * component calls.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main.di;

import com.evtetec.android.refactor.presentation.filters.avia.main.FilterMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterMainGraph_MembersInjector implements MembersInjector<FilterMainGraph> {
  private final Provider<FilterMainPresenter> presenterProvider;

  public FilterMainGraph_MembersInjector(Provider<FilterMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterMainGraph> create(
      Provider<FilterMainPresenter> presenterProvider) {
    return new FilterMainGraph_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterMainGraph instance) {
    // Fetches a presenter on every call, so injecting the same graph twice may replace its field
    // with a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterMainGraph instance, FilterMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
