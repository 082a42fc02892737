/*
 * Holds the fully qualified name of AvailabilityResultsViewModel, which the lazy class key for the
 * BindsModule entry uses in place of the class itself.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability;

public final class AvailabilityResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.normalflow.availability.AvailabilityResultsViewModel";

  static AvailabilityResultsViewModel keepFieldType;
}
