package com.quanorex.android.presentation.screens.booking.redemptionflow.availability;

/**
 * The name string must match RedemptionResultsViewModel's package and class exactly. Update it
 * whenever the class moves.
 */
public final class RedemptionResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the keyed class referenced.
  static RedemptionResultsViewModel keepFieldType;

  // Full name of the class used as the lazy map key.
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsViewModel";
}
