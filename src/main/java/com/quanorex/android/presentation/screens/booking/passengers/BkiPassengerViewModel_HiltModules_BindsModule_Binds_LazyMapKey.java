package com.quanorex.android.presentation.screens.booking.passengers;

public final class BkiPassengerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, since this string is the map key.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerViewModel";

  // Keeps the view model type from being stripped.
  static BkiPassengerViewModel keepFieldType;
}
