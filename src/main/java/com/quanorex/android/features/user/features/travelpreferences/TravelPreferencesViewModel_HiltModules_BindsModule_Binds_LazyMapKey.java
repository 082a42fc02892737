/*
 * Records as a string the full class name of TravelPreferencesViewModel, the value that keys
 * BindsModule's lazy map binding.
 */
package com.quanorex.android.features.user.features.travelpreferences;

public final class TravelPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TravelPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel";
}
