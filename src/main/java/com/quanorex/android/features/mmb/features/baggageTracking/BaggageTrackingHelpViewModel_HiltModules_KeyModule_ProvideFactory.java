/*
 * Turns the key module's constant into a Dagger Boolean factory, kept as a single shared instance.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import dagger.internal.Factory;

public final class BaggageTrackingHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaggageTrackingHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built when the holder class is first touched by this call, and later calls
    // return the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaggageTrackingHelpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BaggageTrackingHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackingHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
