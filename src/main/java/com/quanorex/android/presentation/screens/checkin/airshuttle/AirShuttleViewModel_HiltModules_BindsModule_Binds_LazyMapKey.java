/*
 * Pairs the string map key that names AirShuttleViewModel with a static field of that type, which
 * is never assigned here.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle;

public final class AirShuttleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.airshuttle.AirShuttleViewModel";

  static AirShuttleViewModel keepFieldType;
}
