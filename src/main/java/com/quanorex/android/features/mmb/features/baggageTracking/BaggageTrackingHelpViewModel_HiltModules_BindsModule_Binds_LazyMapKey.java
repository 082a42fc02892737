package com.quanorex.android.features.mmb.features.baggageTracking;

/**
 * Keeps the view model type and its class name for the lazy class key of the binds module.
 */
public final class BaggageTrackingHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Ties the class name string below to the real view model type.
   */
  static BaggageTrackingHelpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingHelpViewModel";
}
