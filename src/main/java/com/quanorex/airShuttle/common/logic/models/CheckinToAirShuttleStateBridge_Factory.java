/*
 * Dagger factory for the bridge. create returns one shared factory and get builds a new bridge on
 * each call, so a single shared bridge depends on the Singleton scope the component applies.
 */
package com.quanorex.airShuttle.common.logic.models;

import dagger.internal.Factory;

public final class CheckinToAirShuttleStateBridge_Factory
    implements Factory<CheckinToAirShuttleStateBridge> {
  @Override
  public CheckinToAirShuttleStateBridge get() {
    return newInstance();
  }

  public static CheckinToAirShuttleStateBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckinToAirShuttleStateBridge newInstance() {
    return new CheckinToAirShuttleStateBridge();
  }

  private static final class InstanceHolder {
    static final CheckinToAirShuttleStateBridge_Factory INSTANCE =
        new CheckinToAirShuttleStateBridge_Factory();
  }
}
