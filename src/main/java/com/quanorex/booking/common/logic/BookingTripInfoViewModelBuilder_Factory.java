/*
 * Supplies BookingTripInfoViewModelBuilder objects to Dagger. The builder has no dependencies, so
 * create hands back one shared factory and each get constructs a new builder.
 */
package com.quanorex.booking.common.logic;

import dagger.internal.Factory;

public final class BookingTripInfoViewModelBuilder_Factory
    implements Factory<BookingTripInfoViewModelBuilder> {
  @Override
  public BookingTripInfoViewModelBuilder get() {
    return newInstance();
  }

  public static BookingTripInfoViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookingTripInfoViewModelBuilder newInstance() {
    return new BookingTripInfoViewModelBuilder();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final BookingTripInfoViewModelBuilder_Factory INSTANCE =
        new BookingTripInfoViewModelBuilder_Factory();
  }
}
