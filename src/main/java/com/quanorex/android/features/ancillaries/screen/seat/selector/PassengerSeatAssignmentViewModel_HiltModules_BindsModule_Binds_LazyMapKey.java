/*
 * Gives the binds-module map key as a class-name string, and the typed static field keeps
 * PassengerSeatAssignmentViewModel referenced from here.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector;

public final class PassengerSeatAssignmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PassengerSeatAssignmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentViewModel";
}
