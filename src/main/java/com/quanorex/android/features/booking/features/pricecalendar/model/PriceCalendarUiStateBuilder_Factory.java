/*
 * Supplies PriceCalendarUiStateBuilder through a factory with no dependencies. get calls
 * newInstance, which runs the no-argument constructor, so each call returns a new builder.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model;

import dagger.internal.Factory;

public final class PriceCalendarUiStateBuilder_Factory implements Factory<PriceCalendarUiStateBuilder> {
  @Override
  public PriceCalendarUiStateBuilder get() {
    return newInstance();
  }

  public static PriceCalendarUiStateBuilder_Factory create() {
    // The factory holds no state, so create hands out a single lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static PriceCalendarUiStateBuilder newInstance() {
    return new PriceCalendarUiStateBuilder();
  }

  private static final class InstanceHolder {
    static final PriceCalendarUiStateBuilder_Factory INSTANCE = new PriceCalendarUiStateBuilder_Factory();
  }
}
