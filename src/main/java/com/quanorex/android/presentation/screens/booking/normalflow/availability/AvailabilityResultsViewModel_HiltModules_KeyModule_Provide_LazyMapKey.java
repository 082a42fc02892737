/*
 * Holds the fully qualified name of AvailabilityResultsViewModel, which the lazy class key for the
 * KeyModule entry uses in place of the class itself.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability;

public final class AvailabilityResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.normalflow.availability.AvailabilityResultsViewModel";

  static AvailabilityResultsViewModel keepFieldType;
}
