/*
 * Creates FlightValidator objects, which need no dependencies; get and newInstance build a new one
 * per call.
 */
package com.quanorex.flightStatus.flight.logic;

import dagger.internal.Factory;

public final class FlightValidator_Factory implements Factory<FlightValidator> {
  @Override
  public FlightValidator get() {
    return newInstance();
  }

  public static FlightValidator_Factory create() {
    // Returns the one shared factory, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static FlightValidator newInstance() {
    return new FlightValidator();
  }

  private static final class InstanceHolder {
    static final FlightValidator_Factory INSTANCE = new FlightValidator_Factory();
  }
}
