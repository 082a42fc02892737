package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge;

/**
 * Holds the class name of {@code VoucherMergeViewModel} used as lazy map key.
 */
public final class VoucherMergeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VoucherMergeViewModel keepFieldType;

  /**
   * Must equal VoucherMergeViewModel's fully qualified name; moving or renaming that class
   * requires updating this string.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.VoucherMergeViewModel";
}
