/*
 * Holds the string name for KeyModule's class key, which must equal the binds-map name so both
 * maps share one key.
 */
package com.quanorex.android.features.booking.features.booking.summary;

public final class SummaryItineraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SummaryItineraryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryViewModel";
}
