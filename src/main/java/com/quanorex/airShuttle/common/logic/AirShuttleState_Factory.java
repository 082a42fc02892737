/*
 * Lets Dagger obtain AirShuttleState objects: create() returns one shared factory, and get()
 * builds a new, unscoped AirShuttleState on every call.
 */
package com.quanorex.airShuttle.common.logic;

import dagger.internal.Factory;

public final class AirShuttleState_Factory implements Factory<AirShuttleState> {
  @Override
  public AirShuttleState get() {
    return newInstance();
  }

  public static AirShuttleState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirShuttleState newInstance() {
    return new AirShuttleState();
  }

  /**
   * The holder class loads on first use, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AirShuttleState_Factory INSTANCE = new AirShuttleState_Factory();
  }
}
