package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo;

/**
 * Holds the class name of {@code VoucherInfoViewModel} used as lazy map key.
 */
public final class VoucherInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VoucherInfoViewModel keepFieldType;

  /**
   * Must equal VoucherInfoViewModel's fully qualified name; moving or renaming that class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.VoucherInfoViewModel";
}
