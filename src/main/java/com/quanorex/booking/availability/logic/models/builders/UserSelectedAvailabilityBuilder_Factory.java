/*
 * Lets Dagger obtain UserSelectedAvailabilityBuilder objects: get and newInstance construct a
 * fresh builder each time, and create returns a single factory held in a holder class that is
 * initialized on first use.
 */
package com.quanorex.booking.availability.logic.models.builders;

import dagger.internal.Factory;

public final class UserSelectedAvailabilityBuilder_Factory
    implements Factory<UserSelectedAvailabilityBuilder> {
  @Override
  public UserSelectedAvailabilityBuilder get() {
    return newInstance();
  }

  public static UserSelectedAvailabilityBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSelectedAvailabilityBuilder newInstance() {
    return new UserSelectedAvailabilityBuilder();
  }

  private static final class InstanceHolder {
    private static final UserSelectedAvailabilityBuilder_Factory INSTANCE =
        new UserSelectedAvailabilityBuilder_Factory();
  }
}
