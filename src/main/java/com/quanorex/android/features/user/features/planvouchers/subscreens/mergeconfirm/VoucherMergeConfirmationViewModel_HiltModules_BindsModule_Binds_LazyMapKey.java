/*
 * Holds the lazy class key name as a plain string for the binds entry, and keepFieldType keeps a
 * typed reference to the view model class.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm;

public final class VoucherMergeConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VoucherMergeConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.VoucherMergeConfirmationViewModel";
}
