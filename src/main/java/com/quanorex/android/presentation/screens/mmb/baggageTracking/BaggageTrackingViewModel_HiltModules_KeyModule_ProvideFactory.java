/*
 * Provides the baggage-tracking view model's key string from one shared factory instance.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call, created lazily through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule yields null, so get cannot return null.
    return Preconditions.checkNotNullFromProvides(BaggageTrackingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaggageTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
