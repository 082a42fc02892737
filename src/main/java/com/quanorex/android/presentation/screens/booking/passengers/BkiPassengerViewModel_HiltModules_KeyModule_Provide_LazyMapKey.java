package com.quanorex.android.presentation.screens.booking.passengers;

public final class BkiPassengerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the Binds key string so both map entries agree.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerViewModel";

  // Keeps the view model type from being stripped.
  static BkiPassengerViewModel keepFieldType;
}
