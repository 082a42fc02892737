/*
 * Wraps KeyModule.provide as a Dagger Boolean factory whose get simply delegates to it.
 */
package com.quanorex.android.features.user.features.planvouchers;

import dagger.internal.Factory;

public final class PlansAndVouchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansAndVouchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansAndVouchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM initializes INSTANCE once, on first access and without races, so
   * create always returns the same factory.
   */
  private static final class InstanceHolder {
    static final PlansAndVouchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansAndVouchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
