/*
 * Supplies AirShuttleToCheckinStateBridge objects to Dagger. The bridge has no dependencies, so
 * create() hands out one shared factory.
 */
package com.quanorex.checkin.common.logic.utils;

import dagger.internal.Factory;

public final class AirShuttleToCheckinStateBridge_Factory implements Factory<AirShuttleToCheckinStateBridge> {
  @Override
  public AirShuttleToCheckinStateBridge get() {
    return newInstance();
  }

  public static AirShuttleToCheckinStateBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirShuttleToCheckinStateBridge newInstance() {
    return new AirShuttleToCheckinStateBridge();
  }

  /**
   * This class is loaded only when create() first touches it, so INSTANCE is built lazily and
   * once, under the JVM's class-initialization guarantees.
   */
  private static final class InstanceHolder {
    static final AirShuttleToCheckinStateBridge_Factory INSTANCE = new AirShuttleToCheckinStateBridge_Factory();
  }
}
