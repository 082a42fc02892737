package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers;

/**
 * Holds the class name of {@code VouchersViewModel} used as lazy map key.
 */
public final class VouchersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VouchersViewModel keepFieldType;

  /**
   * Must match VouchersViewModel's fully qualified name, the same key as the binds entry.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersViewModel";
}
