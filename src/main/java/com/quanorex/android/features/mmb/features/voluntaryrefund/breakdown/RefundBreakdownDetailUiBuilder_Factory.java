/*
 * Hands Dagger one shared, stateless factory that builds a new RefundBreakdownDetailUiBuilder on
 * every get(), because the builder takes no dependencies.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown;

import dagger.internal.Factory;

public final class RefundBreakdownDetailUiBuilder_Factory implements Factory<RefundBreakdownDetailUiBuilder> {
  @Override
  public RefundBreakdownDetailUiBuilder get() {
    return newInstance();
  }

  public static RefundBreakdownDetailUiBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefundBreakdownDetailUiBuilder newInstance() {
    return new RefundBreakdownDetailUiBuilder();
  }

  /**
   * Lazy holder: the one factory object is created when create() first reads INSTANCE, and all
   * callers then share it.
   */
  private static final class InstanceHolder {
    static final RefundBreakdownDetailUiBuilder_Factory INSTANCE = new RefundBreakdownDetailUiBuilder_Factory();
  }
}
