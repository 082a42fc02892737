/*
 * Gives the key-module map key as a class-name string, and the typed static field keeps
 * SeatMapViewModel referenced.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map;

public final class SeatMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SeatMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.seat.map.SeatMapViewModel";
}
