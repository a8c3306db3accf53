/*
 * Sets the hostSelectionInterceptor field of a DevGraph, either from a stored Provider through
 * injectMembers or directly through the static method, which the component calls with its own
 * value.
 */
package com.evtetec.android.developer.di;

import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevGraph_MembersInjector implements MembersInjector<DevGraph> {
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public DevGraph_MembersInjector(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  public static MembersInjector<DevGraph> create(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new DevGraph_MembersInjector(hostSelectionInterceptorProvider);
  }

  @Override
  public void injectMembers(DevGraph instance) {
    // The provider is asked on each call, so repeated injections receive whatever instance the
    // provider returns at that moment.
    injectHostSelectionInterceptor(instance, hostSelectionInterceptorProvider.get());
  }

  public static void injectHostSelectionInterceptor(DevGraph instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    instance.hostSelectionInterceptor = hostSelectionInterceptor;
  }
}
