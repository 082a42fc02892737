/*
 * Builds PriceBreakdownHelper objects for Dagger with no dependencies. create always returns the
 * single factory held in InstanceHolder, while get and newInstance make a new helper on each call.
 */
package com.quanorex.android.features.ancillaries.utils;

import dagger.internal.Factory;

public final class PriceBreakdownHelper_Factory implements Factory<PriceBreakdownHelper> {
  @Override
  public PriceBreakdownHelper get() {
    return newInstance();
  }

  public static PriceBreakdownHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceBreakdownHelper newInstance() {
    return new PriceBreakdownHelper();
  }

  private static final class InstanceHolder {
    static final PriceBreakdownHelper_Factory INSTANCE = new PriceBreakdownHelper_Factory();
  }
}
