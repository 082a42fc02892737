package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge;

/**
 * Holds the class name of {@code VoucherMergeViewModel} used as lazy map key.
 */
public final class VoucherMergeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VoucherMergeViewModel keepFieldType;

  /**
   * Must match VoucherMergeViewModel's fully qualified name, the same key as the binds entry.
   */
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.VoucherMergeViewModel";
}
