/*
 * Wraps KeyModule.provide() in a shared, stateless Dagger factory whose get() always yields true,
 * the key-set marker for RefundDashboardViewModel.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard;

import dagger.internal.Factory;

public final class RefundDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefundDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefundDashboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RefundDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefundDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
