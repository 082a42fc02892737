package com.quanorex.android.presentation.screens.booking.redemptionflow.fee;

/**
 * The name string must match FeeAviosAndMoneyViewModel's package and class exactly. Update it when
 * the class moves.
 */
public final class FeeAviosAndMoneyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the keyed class referenced.
  static FeeAviosAndMoneyViewModel keepFieldType;

  // Full name of the class used as the lazy map key.
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.redemptionflow.fee.FeeAviosAndMoneyViewModel";
}
