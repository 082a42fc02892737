/*
 * Holds the fully qualified name of AvailabilitySummaryViewModel, which the lazy class key for the
 * BindsModule entry uses in place of the class itself.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary;

public final class AvailabilitySummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.normalflow.summary.AvailabilitySummaryViewModel";

  static AvailabilitySummaryViewModel keepFieldType;
}
