/*
 * Names ItineraryViewModel as a string key for the KeyModule entry; the typed static field ties
 * the class to it.
 */
package com.quanorex.android.features.booking.features.booking.availability;

public final class ItineraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.booking.features.booking.availability.ItineraryViewModel";

  static ItineraryViewModel keepFieldType;
}
