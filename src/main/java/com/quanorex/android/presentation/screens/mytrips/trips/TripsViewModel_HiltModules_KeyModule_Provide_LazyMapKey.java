/*
 * Holds the class name that serves as the lazy key of KeyModule's key-set entry.
 */
package com.quanorex.android.presentation.screens.mytrips.trips;

public final class TripsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TripsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.mytrips.trips.TripsViewModel";
}
