/*
 * Supplies CabinColumnsBuilder objects to Dagger: get and newInstance build a new builder on every
 * call, while create returns one shared factory.
 */
package com.quanorex.booking.availability.logic.models.builders;

import dagger.internal.Factory;

public final class CabinColumnsBuilder_Factory implements Factory<CabinColumnsBuilder> {
  @Override
  public CabinColumnsBuilder get() {
    return newInstance();
  }

  public static CabinColumnsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CabinColumnsBuilder newInstance() {
    return new CabinColumnsBuilder();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the shared factory is
   * created lazily and once.
   */
  private static final class InstanceHolder {
    private static final CabinColumnsBuilder_Factory INSTANCE = new CabinColumnsBuilder_Factory();
  }
}
