/*
 * Records as a string the full class name of TravelPreferencesViewModel, the value that keys
 * KeyModule's lazy map entry.
 */
package com.quanorex.android.features.user.features.travelpreferences;

public final class TravelPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TravelPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel";
}
