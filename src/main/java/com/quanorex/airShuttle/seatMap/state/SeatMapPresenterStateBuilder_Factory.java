/*
 * Supplies SeatMapPresenterStateBuilder objects that need no dependencies. create returns one
 * shared factory, and each get builds a new builder through newInstance.
 */
package com.quanorex.airShuttle.seatMap.state;

import dagger.internal.Factory;

public final class SeatMapPresenterStateBuilder_Factory implements Factory<SeatMapPresenterStateBuilder> {
  @Override
  public SeatMapPresenterStateBuilder get() {
    return newInstance();
  }

  public static SeatMapPresenterStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeatMapPresenterStateBuilder newInstance() {
    return new SeatMapPresenterStateBuilder();
  }

  /**
   * Holder idiom: class initialization creates INSTANCE lazily and thread-safely on the first call
   * to create.
   */
  private static final class InstanceHolder {
    static final SeatMapPresenterStateBuilder_Factory INSTANCE = new SeatMapPresenterStateBuilder_Factory();
  }
}
