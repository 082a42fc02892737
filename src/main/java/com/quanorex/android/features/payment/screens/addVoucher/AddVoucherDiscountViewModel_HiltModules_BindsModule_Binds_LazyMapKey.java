/*
 * Holds the class-name string used as the lazy key for the view model's binds map entry.
 */
package com.quanorex.android.features.payment.screens.addVoucher;

public final class AddVoucherDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddVoucherDiscountViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.addVoucher.AddVoucherDiscountViewModel";
}
