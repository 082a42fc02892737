/*
 * Exposes the key module's constant as a Dagger factory of Boolean, shared as a single lazily
 * created instance.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import dagger.internal.Factory;

public final class BaggageTrackingEmptyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaggageTrackingEmptyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is not initialised until INSTANCE is first read here, and every create()
    // call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaggageTrackingEmptyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BaggageTrackingEmptyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackingEmptyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
