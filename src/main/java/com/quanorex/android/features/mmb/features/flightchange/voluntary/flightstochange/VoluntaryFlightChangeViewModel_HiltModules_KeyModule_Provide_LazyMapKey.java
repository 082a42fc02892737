package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange;

/**
 * Holds the class name used as the lazy map key and keeps the key type referenced.
 */
public final class VoluntaryFlightChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal VoluntaryFlightChangeViewModel's fully qualified name, or the string key stops
   * matching the class.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange.VoluntaryFlightChangeViewModel";

  static VoluntaryFlightChangeViewModel keepFieldType;
}
