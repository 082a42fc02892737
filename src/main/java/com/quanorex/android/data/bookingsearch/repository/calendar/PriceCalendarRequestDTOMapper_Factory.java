/*
 * Hands out PriceCalendarRequestDTOMapper objects. The mapper takes no dependencies, so one shared
 * factory serves every caller, while each get() still builds a new mapper.
 */
package com.quanorex.android.data.bookingsearch.repository.calendar;

import dagger.internal.Factory;

public final class PriceCalendarRequestDTOMapper_Factory implements Factory<PriceCalendarRequestDTOMapper> {
  @Override
  public PriceCalendarRequestDTOMapper get() {
    return newInstance();
  }

  public static PriceCalendarRequestDTOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceCalendarRequestDTOMapper newInstance() {
    return new PriceCalendarRequestDTOMapper();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final PriceCalendarRequestDTOMapper_Factory INSTANCE = new PriceCalendarRequestDTOMapper_Factory();
  }
}
