package com.quanorex.android.presentation.screens.booking.redemptionflow.fee;

/**
 * The string below must equal FeeAviosAndMoneyViewModel's full name. Renaming or moving the class
 * requires changing it.
 */
public final class FeeAviosAndMoneyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the keyed class referenced.
  static FeeAviosAndMoneyViewModel keepFieldType;

  // Full name of the class used as the lazy map key.
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.redemptionflow.fee.FeeAviosAndMoneyViewModel";
}
