/*
 * Holds the class-name string that lazily keys the view model's key-set entry.
 */
package com.quanorex.android.features.payment.screens.addVoucher;

public final class AddVoucherDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddVoucherDiscountViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.quanorex.android.features.payment.screens.addVoucher.AddVoucherDiscountViewModel";
}
