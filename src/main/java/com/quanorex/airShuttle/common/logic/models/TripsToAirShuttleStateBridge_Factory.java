/*
 * Dagger factory for the trips bridge. create always returns the one factory kept in
 * InstanceHolder, while get and newInstance make a new bridge each time.
 */
package com.quanorex.airShuttle.common.logic.models;

import dagger.internal.Factory;

public final class TripsToAirShuttleStateBridge_Factory
    implements Factory<TripsToAirShuttleStateBridge> {
  @Override
  public TripsToAirShuttleStateBridge get() {
    return newInstance();
  }

  public static TripsToAirShuttleStateBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripsToAirShuttleStateBridge newInstance() {
    return new TripsToAirShuttleStateBridge();
  }

  private static final class InstanceHolder {
    static final TripsToAirShuttleStateBridge_Factory INSTANCE =
        new TripsToAirShuttleStateBridge_Factory();
  }
}
