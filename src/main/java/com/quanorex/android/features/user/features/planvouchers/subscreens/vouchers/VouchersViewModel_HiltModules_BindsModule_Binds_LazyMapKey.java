package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers;

/**
 * Holds the class name of {@code VouchersViewModel} used as lazy map key.
 */
public final class VouchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VouchersViewModel keepFieldType;

  /**
   * Must equal VouchersViewModel's fully qualified name; moving or renaming that class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersViewModel";
}
