package com.quanorex.android.presentation.screens.home;

/**
 * Holds the class name used as lazy map key and keeps the view model type referenced.
 */
public final class HomeNextFlightViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string so that both map entries share one key.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel";

  static HomeNextFlightViewModel keepFieldType;
}
