/*
 * Supplies FlightStatusState objects for Dagger through one shared factory, and every get() call
 * makes a new, separate state with the no-argument constructor.
 */
package com.quanorex.flightStatus.common.logic;

import dagger.internal.Factory;

public final class FlightStatusState_Factory implements Factory<FlightStatusState> {
  @Override
  public FlightStatusState get() {
    return newInstance();
  }

  public static FlightStatusState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlightStatusState newInstance() {
    return new FlightStatusState();
  }

  /**
   * The nested holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization makes that single creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final FlightStatusState_Factory INSTANCE = new FlightStatusState_Factory();
  }
}
