/*
 * Dagger factory for the field-less AvailabilityLinesBuilder: create returns one shared factory,
 * and get builds a new builder on every call.
 */
package com.quanorex.booking.availability.logic.models.builders;

import dagger.internal.Factory;

public final class AvailabilityLinesBuilder_Factory implements Factory<AvailabilityLinesBuilder> {
  @Override
  public AvailabilityLinesBuilder get() {
    return newInstance();
  }

  public static AvailabilityLinesBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityLinesBuilder newInstance() {
    return new AvailabilityLinesBuilder();
  }

  /**
   * INSTANCE is created when this holder class is first used, on the first create() call, which
   * delays construction without any locking.
   */
  private static final class InstanceHolder {
    private static final AvailabilityLinesBuilder_Factory INSTANCE = new AvailabilityLinesBuilder_Factory();
  }
}
