/*
 * Holds PassengersAndSegmentsViewModel's fully qualified name as a string map key, and names that
 * type in a static field.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments;

public final class PassengersAndSegmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PassengersAndSegmentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsViewModel";
}
