/*
 * Dagger factory for the stateless AirShuttleNavigator. create returns one shared factory held
 * lazily in InstanceHolder, while get and newInstance construct a new navigator on every call.
 */
package com.quanorex.airShuttle.common.ui;

import dagger.internal.Factory;

public final class AirShuttleNavigator_Factory implements Factory<AirShuttleNavigator> {
  @Override
  public AirShuttleNavigator get() {
    return newInstance();
  }

  public static AirShuttleNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirShuttleNavigator newInstance() {
    return new AirShuttleNavigator();
  }

  private static final class InstanceHolder {
    private static final AirShuttleNavigator_Factory INSTANCE = new AirShuttleNavigator_Factory();
  }
}
