/*
 * Supplies AirportFilterInteractor objects that need no dependencies, so the factory keeps no
 * state and create hands out one shared instance.
 */
package com.evtetec.android.refactor.domain.filters.avia.airPort;

import dagger.internal.Factory;

public final class AirportFilterInteractor_Factory implements Factory<AirportFilterInteractor> {
  @Override
  public AirportFilterInteractor get() {
    return new AirportFilterInteractor();
  }

  public static AirportFilterInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Class initialisation runs once, when create first touches this holder, so every create call
   * returns the same factory object.
   */
  private static final class InstanceHolder {
    static final AirportFilterInteractor_Factory INSTANCE = new AirportFilterInteractor_Factory();
  }
}
