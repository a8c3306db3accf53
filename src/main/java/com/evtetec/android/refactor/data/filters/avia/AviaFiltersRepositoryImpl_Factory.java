/*
 * Supplies AviaFiltersRepositoryImpl objects, which need no dependencies.
 */
package com.evtetec.android.refactor.data.filters.avia;

import dagger.internal.Factory;

public final class AviaFiltersRepositoryImpl_Factory implements Factory<AviaFiltersRepositoryImpl> {
  /**
   * One shared factory serves every create call, yet each get still constructs a new repository.
   */
  private static final AviaFiltersRepositoryImpl_Factory INSTANCE = new AviaFiltersRepositoryImpl_Factory();

  @Override
  public AviaFiltersRepositoryImpl get() {
    return new AviaFiltersRepositoryImpl();
  }

  public static AviaFiltersRepositoryImpl_Factory create() {
    return INSTANCE;
  }
}
