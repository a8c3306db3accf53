/*
 * Writes a SearchAviaPresenter into a SearchGraph's searchAviaPresenter field. The instance path
 * pulls a value from its Provider on every injectMembers call. The static
 * injectSearchAviaPresenter lets a caller that already holds a presenter, such as
 * DaggerSearchComponent, assign it directly.
 */
package com.evtetec.android.refactor.presentation.search.avia.di;

import com.evtetec.android.refactor.presentation.search.avia.SearchAviaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGraph_MembersInjector implements MembersInjector<SearchGraph> {
  private final Provider<SearchAviaPresenter> searchAviaPresenterProvider;

  public SearchGraph_MembersInjector(Provider<SearchAviaPresenter> searchAviaPresenterProvider) {
    this.searchAviaPresenterProvider = searchAviaPresenterProvider;
  }

  public static MembersInjector<SearchGraph> create(
      Provider<SearchAviaPresenter> searchAviaPresenterProvider) {
    return new SearchGraph_MembersInjector(searchAviaPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGraph instance) {
    injectSearchAviaPresenter(instance, searchAviaPresenterProvider.get());
  }

  public static void injectSearchAviaPresenter(SearchGraph instance,
      SearchAviaPresenter searchAviaPresenter) {
    // Plain field assignment, so SearchGraph's field must be visible from this package.
    instance.searchAviaPresenter = searchAviaPresenter;
  }
}
