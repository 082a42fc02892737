/*
 * Holds the lazy class key name as a string for the key-set map entry, and keepFieldType keeps a
 * typed reference to the view model class.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation;

public final class VoucherMergedConfirmedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VoucherMergedConfirmedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation.VoucherMergedConfirmedViewModel";
}
