package com.quanorex.android.presentation.screens.home;

/**
 * Holds the class name used as lazy map key and keeps the view model type referenced.
 */
public final class HomeNextFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HomeNextFlightViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.home.HomeNextFlightViewModel";

  static HomeNextFlightViewModel keepFieldType;
}
