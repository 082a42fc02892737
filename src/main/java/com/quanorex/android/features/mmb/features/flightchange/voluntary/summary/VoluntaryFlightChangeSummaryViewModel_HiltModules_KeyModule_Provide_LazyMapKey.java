package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary;

/**
 * Holds the class name used as the lazy map key and keeps the key type referenced.
 */
public final class VoluntaryFlightChangeSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal VoluntaryFlightChangeSummaryViewModel's fully qualified name, or the string key
   * stops matching the class.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.flightchange.voluntary.summary.VoluntaryFlightChangeSummaryViewModel";

  static VoluntaryFlightChangeSummaryViewModel keepFieldType;
}
