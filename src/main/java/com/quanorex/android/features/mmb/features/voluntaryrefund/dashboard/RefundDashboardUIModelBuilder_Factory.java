/*
 * Hands Dagger one shared, stateless factory that builds a new RefundDashboardUIModelBuilder on
 * every get(), because the builder needs no dependencies.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard;

import dagger.internal.Factory;

public final class RefundDashboardUIModelBuilder_Factory implements Factory<RefundDashboardUIModelBuilder> {
  @Override
  public RefundDashboardUIModelBuilder get() {
    return newInstance();
  }

  public static RefundDashboardUIModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefundDashboardUIModelBuilder newInstance() {
    return new RefundDashboardUIModelBuilder();
  }

  /**
   * Lazy holder: the single factory is created when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final RefundDashboardUIModelBuilder_Factory INSTANCE = new RefundDashboardUIModelBuilder_Factory();
  }
}
