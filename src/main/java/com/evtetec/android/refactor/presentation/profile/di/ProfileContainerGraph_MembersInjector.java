/*
 * Places a ProfileContainerPresenter in a ProfileContainerGraph's presenter field. injectMembers
 * pulls a presenter from the stored Provider each time it runs. The static injectPresenter instead
 * writes a presenter the caller supplies, and that is how DaggerProfileContainerComponent uses it.
 */
package com.evtetec.android.refactor.presentation.profile.di;

import com.evtetec.android.refactor.presentation.profile.ProfileContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileContainerGraph_MembersInjector implements MembersInjector<ProfileContainerGraph> {
  private final Provider<ProfileContainerPresenter> presenterProvider;

  public ProfileContainerGraph_MembersInjector(
      Provider<ProfileContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileContainerGraph> create(
      Provider<ProfileContainerPresenter> presenterProvider) {
    return new ProfileContainerGraph_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileContainerGraph instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already held in the field.
   */
  public static void injectPresenter(ProfileContainerGraph instance,
      ProfileContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
