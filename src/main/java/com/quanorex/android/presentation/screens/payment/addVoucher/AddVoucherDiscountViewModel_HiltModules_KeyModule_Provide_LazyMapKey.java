package com.quanorex.android.presentation.screens.payment.addVoucher;

/**
 * Holds the class key name for the lazy class-key map binding.
 */
public final class AddVoucherDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddVoucherDiscountViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because the lazy key is matched by
   * this name.
   */
  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.payment.addVoucher.AddVoucherDiscountViewModel";
}
