package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo;

/**
 * Holds the class name of {@code VoucherInfoViewModel} used as lazy map key.
 */
public final class VoucherInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VoucherInfoViewModel keepFieldType;

  /**
   * Must match VoucherInfoViewModel's fully qualified name, the same key as the binds entry.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.VoucherInfoViewModel";
}
