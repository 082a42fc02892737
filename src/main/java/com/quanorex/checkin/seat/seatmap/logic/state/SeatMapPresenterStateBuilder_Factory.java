/*
 * Supplies SeatMapPresenterStateBuilder objects to Dagger: get() builds a fresh builder through
 * newInstance(), while create() always returns one shared factory kept in a holder class that
 * loads on first access.
 */
package com.quanorex.checkin.seat.seatmap.logic.state;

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

  private static final class InstanceHolder {
    private static final SeatMapPresenterStateBuilder_Factory INSTANCE = new SeatMapPresenterStateBuilder_Factory();
  }
}
