/*
 * Supplies UpsellingMapper, which has no dependencies. create() returns one shared factory, while
 * get() and newInstance() build a new mapper on every call.
 */
package com.quanorex.android.presentation.screens.booking.upselling.mappers;

import dagger.internal.Factory;

public final class UpsellingMapper_Factory implements Factory<UpsellingMapper> {
  @Override
  public UpsellingMapper get() {
    return newInstance();
  }

  public static UpsellingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpsellingMapper newInstance() {
    return new UpsellingMapper();
  }

  private static final class InstanceHolder {
    static final UpsellingMapper_Factory INSTANCE = new UpsellingMapper_Factory();
  }
}
