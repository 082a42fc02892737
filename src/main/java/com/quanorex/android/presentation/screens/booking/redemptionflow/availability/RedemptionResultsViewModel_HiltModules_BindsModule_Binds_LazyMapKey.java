package com.quanorex.android.presentation.screens.booking.redemptionflow.availability;

/**
 * The string below must equal RedemptionResultsViewModel's full name. Moving or renaming the class
 * requires updating it.
 */
public final class RedemptionResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the keyed class referenced.
  static RedemptionResultsViewModel keepFieldType;

  // Full name of the class used as the lazy map key.
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsViewModel";
}
