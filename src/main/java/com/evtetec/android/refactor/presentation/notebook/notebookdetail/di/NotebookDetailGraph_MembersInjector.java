/*
 * Assigns a NotebookDetailPresenter to a NotebookDetailGraph's notebookDetailPresenter field. It
 * can do this through injectMembers, which fetches one presenter from the held provider per call,
 * or through the static method, which DaggerNotebookDetailComponent calls with a presenter it
 * built.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail.di;

import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotebookDetailGraph_MembersInjector
    implements MembersInjector<NotebookDetailGraph> {
  private final Provider<NotebookDetailPresenter> notebookDetailPresenterProvider;

  public NotebookDetailGraph_MembersInjector(
      Provider<NotebookDetailPresenter> notebookDetailPresenterProvider) {
    this.notebookDetailPresenterProvider = notebookDetailPresenterProvider;
  }

  public static MembersInjector<NotebookDetailGraph> create(
      Provider<NotebookDetailPresenter> notebookDetailPresenterProvider) {
    return new NotebookDetailGraph_MembersInjector(notebookDetailPresenterProvider);
  }

  @Override
  public void injectMembers(NotebookDetailGraph instance) {
    injectNotebookDetailPresenter(instance, notebookDetailPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field needs at least package access from this package. No
   * null check is made on the value.
   */
  public static void injectNotebookDetailPresenter(
      NotebookDetailGraph instance,
      NotebookDetailPresenter notebookDetailPresenter) {
    instance.notebookDetailPresenter = notebookDetailPresenter;
  }
}
