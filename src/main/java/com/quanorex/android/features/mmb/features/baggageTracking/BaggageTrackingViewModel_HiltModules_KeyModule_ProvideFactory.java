/*
 * Wraps the key module's constant true as a Dagger factory of Boolean.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import dagger.internal.Factory;

public final class BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaggageTrackingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers building this single instance until create() first reads it; every
     * create() call returns the same object.
     */
    static final BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
