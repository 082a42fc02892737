/*
 * Dagger factory for SeatSelectionHelper. create always returns one shared factory, while get and
 * newInstance build a new helper on every call.
 */
package com.quanorex.checkin.models.seatMap;

import dagger.internal.Factory;

public final class SeatSelectionHelper_Factory implements Factory<SeatSelectionHelper> {
  @Override
  public SeatSelectionHelper get() {
    return newInstance();
  }

  public static SeatSelectionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeatSelectionHelper newInstance() {
    return new SeatSelectionHelper();
  }

  /**
   * Class initialization creates the shared factory only when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final SeatSelectionHelper_Factory INSTANCE = new SeatSelectionHelper_Factory();
  }
}
