package com.quanorex.android.features.mmb.features.baggageTracking;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class BaggageTrackingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Ties the class name string below to the real view model type.
   */
  static BaggageTrackingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingViewModel";
}
