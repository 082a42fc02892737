/*
 * Supplies BaggageTrackingStateMapper to Dagger through its no-argument constructor; get builds a
 * fresh mapper on every call, while the factory is one shared object.
 */
package com.quanorex.android.features.mmb.features.baggageTracking.mapper;

import dagger.internal.Factory;

public final class BaggageTrackingStateMapper_Factory implements Factory<BaggageTrackingStateMapper> {
  @Override
  public BaggageTrackingStateMapper get() {
    return newInstance();
  }

  public static BaggageTrackingStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaggageTrackingStateMapper newInstance() {
    return new BaggageTrackingStateMapper();
  }

  /**
   * Loaded on create's first use, which builds the single shared factory then.
   */
  private static final class InstanceHolder {
    static final BaggageTrackingStateMapper_Factory INSTANCE = new BaggageTrackingStateMapper_Factory();
  }
}
