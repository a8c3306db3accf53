/*
 * Sets the filterAviaSortPresenter field of a FilterAviaSortGraph. It can do this through
 * injectMembers, which fetches one presenter from the held provider per call, or through the
 * static method, which DaggerFilterAviaSortComponent calls with a presenter it builds itself.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting.di;

import com.evtetec.android.refactor.presentation.filters.avia.sorting.FilterAviaSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterAviaSortGraph_MembersInjector
    implements MembersInjector<FilterAviaSortGraph> {
  private final Provider<FilterAviaSortPresenter> filterAviaSortPresenterProvider;

  public FilterAviaSortGraph_MembersInjector(
      Provider<FilterAviaSortPresenter> filterAviaSortPresenterProvider) {
    this.filterAviaSortPresenterProvider = filterAviaSortPresenterProvider;
  }

  public static MembersInjector<FilterAviaSortGraph> create(
      Provider<FilterAviaSortPresenter> filterAviaSortPresenterProvider) {
    return new FilterAviaSortGraph_MembersInjector(filterAviaSortPresenterProvider);
  }

  @Override
  public void injectMembers(FilterAviaSortGraph instance) {
    injectFilterAviaSortPresenter(instance, filterAviaSortPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private. The value is assigned without a
   * null check.
   */
  public static void injectFilterAviaSortPresenter(
      FilterAviaSortGraph instance,
      FilterAviaSortPresenter filterAviaSortPresenter) {
    instance.filterAviaSortPresenter = filterAviaSortPresenter;
  }
}
